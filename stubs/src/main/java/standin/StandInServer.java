// Stand-in for the Minecraft server that hosts the plug-ins (a host program, not rebuilt): it loads one
// plug-in, takes console commands and answers server-list pings.
package standin;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.wrappers.WrappedServerPing;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.function.Consumer;
import java.util.function.Predicate;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
    public static final String VERSION_NAME = "StandIn 1.20.4";
    public static final int VERSION_PROTOCOL = 765;

    private final File folder;
    private final int online;
    private final int max;
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private JavaPlugin plugin;

    public StandInServer(File folder, int online, int max) {
        this.folder = folder;
        this.online = online;
        this.max = max;
    }

    /** Reads plugin.yml, creates the main class, calls onLoad and onEnable. */
    @SuppressWarnings("unchecked")
    public void load(ClassLoader loader) throws Exception {
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        ((Map<String, Map<String, Object>>) description.get("commands")).forEach((name, options) ->
                commands.put(name, new PluginCommand(name, String.valueOf(options.get("usage")))));
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(new File(folder, "plugins/" + description.get("name")), commands);
        plugin.onLoad();
        plugin.onEnable();
    }

    public void dispatch(CommandSender sender, String line) {
        String[] words = line.replaceFirst("^/", "").split(" ");
        // Only names from plugin.yml match; Bukkit also accepts aliases and checks the command's
        // permission before the executor.
        PluginCommand command = commands.get(words[0].toLowerCase());
        // A found command whose executor was never set throws below; in Bukkit the executor
        // defaults to the owning plug-in.
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
        } else if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
            sender.sendMessage(command.getUsage().replace("<command>", words[0]));
        }
    }

    /** In a real server's order: the ping event, then the status packet built from it. */
    public WrappedServerPing ping() throws ReflectiveOperationException {
        // The MOTD is fixed and the counts come from the constructor, whereas a real server uses
        // its properties file and connected players.
        ServerListPingEvent event = new ServerListPingEvent("A Minecraft Server", online, max);
        Bukkit.getPluginManager().callEvent(event);
        // The hover list stays empty, whereas a real server fills it with a sample of online
        // players.
        WrappedServerPing ping = new WrappedServerPing();
        ping.setMotD(event.getMotd());
        ping.setPlayersOnline(event.getNumPlayers());
        ping.setPlayersMaximum(event.getMaxPlayers());
        ping.setVersionName(VERSION_NAME);
        ping.setVersionProtocol(VERSION_PROTOCOL);
        PacketContainer packet = new PacketContainer(PacketType.Status.Server.OUT_SERVER_INFO);
        packet.getServerPings().write(0, ping);
        ProtocolLibrary.getProtocolManager().sendServerPacket(packet);
        return packet.getServerPings().read(0);
    }

    public static class Sender implements CommandSender {
        private final Predicate<String> permissions;
        private final Consumer<String> messages;

        public Sender(Predicate<String> permissions, Consumer<String> messages) {
            this.permissions = permissions;
            this.messages = messages;
        }

        public void sendMessage(String message) {
            messages.accept(message);
        }

        public boolean hasPermission(String name) {
            return permissions.test(name);
        }
    }

    /** Arguments: plug-in jar [online] [max], from the folder that holds plugins/. */
    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File("."), args.length > 1 ? Integer.parseInt(args[1]) : 0,
                args.length > 2 ? Integer.parseInt(args[2]) : 20);
        server.load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, StandInServer.class.getClassLoader()));
        Sender console = new Sender(permission -> true, System.out::println);
        Scanner in = new Scanner(System.in);
        for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop"); ) {
            if (line.equals("ping")) {
                WrappedServerPing ping = server.ping();
                System.out.println("Version: " + ping.getVersionName() + " (protocol " + ping.getVersionProtocol() + ")");
                System.out.println("Players: " + ping.getPlayersOnline() + "/" + ping.getPlayersMaximum());
                System.out.println("MOTD: " + ping.getMotD());
                ping.getPlayers().forEach(profile -> System.out.println("Hover: " + profile.getName()));
            } else if (!line.isBlank()) {
                server.dispatch(console, line);
            }
        }
        Bukkit.getPluginManager().disablePlugin(server.plugin);
    }
}
