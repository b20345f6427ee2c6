/*
 * Tests the /motdedit plug-in on a StandInServer with 3 of 20 players, enabled once per class.
 * Each command runs for a sender holding only the permission named by its first argument. Add and
 * remove are checked against config.yml reread from disk, and pings against settings written there
 * and reloaded by command.
 */
package com.calrenix.plugin;

import static org.junit.Assert.assertEquals;

import com.comphenix.protocol.wrappers.WrappedServerPing;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.StandInServer;

public class MotdEditTest {
	private static final String PREFIX = "§8[§4MotdEdit§8] ";

	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();
	// The settings are static, so the whole class shares one server and data folder.
	private static StandInServer server;
	private static File config;
	private static String configOnEnable;
	private static WrappedServerPing pingOnEnable;

	@BeforeClass
	public static void enable() throws Exception {
		server = new StandInServer(folder.getRoot(), 3, 20);
		server.load(MotdEditTest.class.getClassLoader());
		config = new File(folder.getRoot(), "plugins/MotdEdit/config.yml");
		configOnEnable = Files.readString(config.toPath());
		pingOnEnable = server.ping();
	}

	/** Runs /motdedit for a sender who holds only the permission of its first argument. */
	private static List<String> run(String args) {
		List<String> messages = new ArrayList<>();
		// For "remove 1" the only permission is "motdedit.remove". For an empty argument it is
		// "motdedit.", which no check matches, and split drops the trailing space, leaving no
		// arguments.
		server.dispatch(new StandInServer.Sender(("motdedit." + args.split(" ")[0])::equals, messages::add), "motdedit " + args);
		return messages;
	}

	private static void reload(String yaml) throws Exception {
		Files.writeString(config.toPath(), yaml);
		assertEquals(List.of("§aConfiguration reloaded!"), run("reload"));
	}

	private static List<String> saved() {
		// Reads the file anew, so it shows what the commands saved, not what is held in memory.
		return YamlConfiguration.loadConfiguration(config).getStringList("MotdList");
	}

	@Test
	public void enableWritesTheBundledDefaultsAndLoadsThem() throws Exception {
		assertEquals(new String(MotdEditTest.class.getResourceAsStream("/config.yml").readAllBytes(), "UTF-8"), configOnEnable);
		assertEquals("§aA Minecraft Server", pingOnEnable.getMotD());
	}

	@Test
	public void motdeditShowsTheVersionAndHelpOrRefuses() {
		List<String> version = List.of(PREFIX + "§4Version §c1.0 §4by §cExampleDev§4.", PREFIX + "§4Commands: §c/motdedit §chelp§4.");
		assertEquals(version, run(""));
		assertEquals(version, run("other"));
		List<String> help = run("help");
		assertEquals(6, help.size());
		assertEquals("§c/motdedit §cremove <id> §8- §7Remove motd from list.", help.get(3));
		// With no permission at all, each of these sub-commands answers only with the plug-in's
		// no-permission text.
		for (String command : List.of("help", "add x", "remove 0", "list", "reload")) {
			List<String> messages = new ArrayList<>();
			server.dispatch(new StandInServer.Sender(permission -> false, messages::add), "motdedit " + command);
			assertEquals(List.of(CommandMotdEdit.noperm), messages);
		}
	}

	@Test
	public void addAppendsAndSavesOrRejects() throws Exception {
		reload("MotdList: [one]\n");
		// Words are rejoined with a space after each, so "&aHi you" is saved raw as "&aHi you ".
		// The reply translates &a, and the new entry gets id 1 after the single "one".
		assertEquals(List.of(PREFIX + "§aAdded MOTD: §71§7. §r§aHi you "), run("add &aHi you"));
		assertEquals(List.of("§cUsage: /motdedit §cadd <motd>"), run("add"));
		// 99 x's plus the trailing space give length 100, which gets the warning and, as saved()
		// shows, is not stored.
		assertEquals(List.of("§4WARN! §cToo long strings! May this cause Communication Error! (length: 100)"),
				run("add " + "x".repeat(99)));
		assertEquals(List.of("one", "&aHi you "), saved());
	}

	@Test
	public void removeShiftsLaterIdsDownOrRejectsTheId() throws Exception {
		reload("MotdList: [a, '&bb', c]\n");
		// Ids start at 0: removing id 1 from [a, &bb, c] leaves [a, c], so c moves to id 1 and id
		// 2 no longer exists.
		assertEquals(List.of(PREFIX + "§aRemoved MOTD: §71§7. §r§bb"), run("remove 1"));
		assertEquals(List.of("§cUsage: /motdedit§c remove <id>"), run("remove"));
		assertEquals(List.of("§cUsage: /motdedit§c remove <number id>"), run("remove x"));
		assertEquals(List.of("§cMotd with ID '2§c' does not exist!"), run("remove 2"));
		assertEquals(List.of("§cMotd with ID '-1§c' does not exist!"), run("remove -1"));
		assertEquals(List.of("a", "c"), saved());
		assertEquals("§71. §rc", run("list").get(2));
	}

	@Test
	public void listShowsTheReloadedEntriesNumberedAndColoured() throws Exception {
		reload("MotdList: [a, '&bb']\n");
		assertEquals(List.of(PREFIX + "§aMotdList §6(2§6)§a:", "§70. §ra", "§71. §r§bb"), run("list"));
	}

	@Test
	public void pingShowsAListedMotdAndTheMaxPlayersOnlyWhenEnabled() throws Exception {
		// A one-entry list makes the chosen MOTD certain, and &c is translated to §c.
		reload("MotdChange: true\nFakeMaxPlayers: true\nMaxPlayers: 64\nMotdList: ['&cHi']\n");
		WrappedServerPing ping = server.ping();
		assertEquals("§cHi", ping.getMotD());
		assertEquals(64, ping.getPlayersMaximum());

		// With both switches off, the server's own MOTD and maximum of 20 come through unchanged.
		reload("MotdChange: false\nFakeMaxPlayers: false\n");
		ping = server.ping();
		assertEquals("A Minecraft Server", ping.getMotD());
		assertEquals(20, ping.getPlayersMaximum());

		reload("MotdChange: true\nMotdList: []\n");
		assertEquals("A Minecraft Server", server.ping().getMotD());
	}
}
