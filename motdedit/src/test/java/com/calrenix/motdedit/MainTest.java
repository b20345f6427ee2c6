/*
 * Drives the MotdEdit plug-in through a StandInServer reporting 5 of 20 players. Command lines run
 * for senders with chosen permissions and their replies are collected, and pings are read after
 * the plug-in's listeners change them. Enabling runs once, so config.yml and the first ping are
 * captured before any test overwrites and reloads that file.
 */
package com.calrenix.motdedit;

import static org.junit.Assert.assertEquals;

import com.comphenix.protocol.wrappers.WrappedServerPing;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.StandInServer;

public class MainTest {
    private static final String VERSION = "§8[§4MotdEdit§8] §4Version §c1.2 §4by §cExampleAuthor§4.";
    private static final String HINT = "§8[§4MotdEdit§8] §4Reload plugin §8- §c/motd reload§4.";
    private static final String RELOAD = "motdedit.reload";

    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();
    // The settings are static, so the whole class shares one server and data folder.
    private static StandInServer server;
    private static Path config;
    private static String configOnEnable;
    private static WrappedServerPing pingOnEnable;

    @BeforeClass
    public static void enable() throws Exception {
        // An add flag adds these 5 online players: a faked max of 20 becomes 25, and a faked
        // online of 2 becomes 7.
        server = new StandInServer(folder.getRoot(), 5, 20);
        server.load(MainTest.class.getClassLoader());
        config = folder.getRoot().toPath().resolve("plugins/MotdEdit/config.yml");
        // Read now, because later tests overwrite this same file.
        configOnEnable = Files.readString(config);
        pingOnEnable = server.ping();
    }

    /**
     * The sender holds exactly these permissions, so with none every check fails.
     */
    private static List<String> run(String line, String... permissions) {
        List<String> messages = new ArrayList<>();
        server.dispatch(new StandInServer.Sender(List.of(permissions)::contains, messages::add), line);
        return messages;
    }

    private static String motdAfter(String reload, String yaml) throws Exception {
        Files.writeString(config, yaml);
        assertEquals(List.of("§8[§4MotdEdit§8] §cPlugin reloaded!"), run(reload, RELOAD));
        return server.ping().getMotD();
    }

    @Test
    public void enableWritesTheBundledConfigAndPingsWithIt() throws Exception {
        assertEquals(new String(MainTest.class.getResourceAsStream("/config.yml").readAllBytes(), "UTF-8"), configOnEnable);
        assertEquals("§6A Minecraft Server\n§75 of 100 players online", pingOnEnable.getMotD());
        assertEquals(List.of(), pingOnEnable.getPlayers());
    }

    @Test
    public void motdShowsTheVersionAndTheReloadHintOnlyToReloaders() {
        // One leading slash is stripped and the name lowercased, so "/MOTD" matches. Without the
        // reload permission only the version shows, and an unknown argument with it shows only the
        // hint.
        assertEquals(List.of(VERSION, HINT), run("/MOTD", RELOAD));
        assertEquals(List.of(VERSION), run("motd"));
        assertEquals(List.of(HINT), run("motd other", RELOAD));
    }

    @Test
    public void reloadAndRlRereadTheConfigOnlyForReloaders() throws Exception {
        assertEquals("first", motdAfter("motd reload", "motd-list: [first]\n"));
        assertEquals("second", motdAfter("motd RL", "motd-list: [second]\n"));
        // Without the permission the rewritten file is not read: the reply is the version line and
        // the loaded MOTD stays "second".
        Files.writeString(config, "motd-list: [third]\n");
        assertEquals(List.of(VERSION), run("motd reload"));
        assertEquals("second", server.ping().getMotD());
    }

    @Test
    public void pingShowsTheFakedCountsMotdVersionAndHoverList() throws Exception {
        // Worked values: max 20 plus 5 online gives 25, and online 3 replaces the real 5, so
        // %online%/%max% become 3/25. %nl% becomes a line break and &L becomes the lower-case §l.
        motdAfter("motd rl", "faked-max-players: {max: 20, add: true}\nfaked-online-players: {online: 3}\n"
                + "motd-list: ['&aHi %online%/%max%%nl%&Lx']\nonline: {enable: true, text: '&c%online% of %max%'}\n"
                + "online-players: {enable: true, list: ['&eAnna', Bob]}\n");
        WrappedServerPing ping = server.ping();
        assertEquals(25, ping.getPlayersMaximum());
        assertEquals(3, ping.getPlayersOnline());
        assertEquals("§aHi 3/25\n§lx", ping.getMotD());
        assertEquals("§c3 of 25", ping.getVersionName());
        assertEquals(3, ping.getVersionProtocol());
        assertEquals(2, ping.getPlayers().size());
        assertEquals("§eAnna", ping.getPlayers().get(0).getName());

        // Max 50 stays 50, and online 2 plus 5 gives 7. An empty motd-list, a disabled online text
        // and an empty hover list leave the server's own values.
        motdAfter("motd rl", "faked-max-players: {max: 50}\nfaked-online-players: {online: 2, add: true}\nmotd-list: []\n"
                + "online: {enable: false, text: x}\nonline-players: {enable: true, list: []}\n");
        ping = server.ping();
        assertEquals(50, ping.getPlayersMaximum());
        assertEquals(7, ping.getPlayersOnline());
        assertEquals("A Minecraft Server", ping.getMotD());
        assertEquals(StandInServer.VERSION_NAME, ping.getVersionName());
        assertEquals(List.of(), ping.getPlayers());
    }
}
