/*
 * Rewrites each outgoing server-list status response using settings that FileManager.load copies
 * into the static fields below. The listener fakes the player counts, picks a random MOTD, can
 * replace the version text and can swap the hover player list. The fields are written on enable
 * and on reload and read on every ping, so a reload takes effect on the next ping with no new
 * registration.
 */
package com.calrenix.motdedit;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolManager;
import com.comphenix.protocol.events.ListenerPriority;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.wrappers.WrappedGameProfile;
import com.comphenix.protocol.wrappers.WrappedServerPing;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.ChatColor;

public class PacketManager {
    public static List<String> motdList;
    public static List<String> playerList;
    public static String online;
    public static int fakedMaxPlayers;
    public static int fakedOnlinePlayers;
    public static boolean onlineEnable;
    public static boolean playerListEnable;
    public static boolean fakedMaxPlayersAdd;
    public static boolean fakedOnlinePlayersAdd;


    public static void registerPacket(ProtocolManager protocolManager) {
        protocolManager.addPacketListener(new PacketAdapter(Main.getInstance(), ListenerPriority.NORMAL, PacketType.Status.Server.OUT_SERVER_INFO) {
            @Override
            public void onPacketSending(PacketEvent e) {

                if (e.getPacketType() != PacketType.Status.Server.OUT_SERVER_INFO) return;

                WrapperStatusServerOutServerInfo packet = new WrapperStatusServerOutServerInfo(e.getPacket());
                WrappedServerPing ping = packet.getServerPing();

                // With add on, the configured number is added to the real online count: max 1 with
                // 20 players online shows 21, while add off shows 1.
                int playersMax = fakedMaxPlayersAdd ? fakedMaxPlayers + ping.getPlayersOnline() : fakedMaxPlayers;
                ping.setPlayersMaximum(playersMax);
                // The real count is still readable here because it is overwritten only on the next
                // line; online 5 with add and 20 players gives 25.
                int playersOnline = fakedOnlinePlayersAdd ? fakedOnlinePlayers + ping.getPlayersOnline() : fakedOnlinePlayers;
                ping.setPlayersOnline(playersOnline);

                if(!(motdList.isEmpty()) && motdList != null) {
                    Random r = new Random();
                    // nextInt(size) returns an index from 0 to size minus 1, so each listed MOTD
                    // is equally likely on every ping.
                    int id = r.nextInt(motdList.size());
                    String motd = motdList.get(id);
                    // Placeholders take the counts already faked above, so %online% shows 25 in
                    // the earlier example, and %nl% becomes a line break.
                    motd = motd.replaceAll("%online%", String.valueOf(ping.getPlayersOnline()));
                    motd = motd.replaceAll("%max%", String.valueOf(ping.getPlayersMaximum()));
                    motd = motd.replaceAll("%nl%", "\n");
                    // Ampersand colour codes from the config are converted to the section-sign
                    // codes the client renders.
                    ping.setMotD(ChatColor.translateAlternateColorCodes('&', motd));
                }

                if(onlineEnable){
                    // A mismatched protocol number makes the client show the version name text
                    ping.setVersionProtocol(3);
                    String s = online;
                    s = s.replaceAll("%online%", String.valueOf(ping.getPlayersOnline()));
                    s = s.replaceAll("%max%", String.valueOf(ping.getPlayersMaximum()));
                    // The version text gets the same placeholders and colour translation as the
                    // MOTD.
                    ping.setVersionName(ChatColor.translateAlternateColorCodes('&', s));
                }

                // Without the flag or with an empty list, the server's own player sample is left
                // as is.
                if(!(playerListEnable) || playerList.isEmpty() || playerList == null) return;
                List<WrappedGameProfile> wgp = new ArrayList<>();
                int id = 0;
                for(String s : playerList){
                    // Each line becomes a profile whose id is its position, 0, 1, 2 and so on, and
                    // whose name is the coloured text shown in the hover list.
                    wgp.add(new WrappedGameProfile(String.valueOf(id++), ChatColor.translateAlternateColorCodes('&', s)));
                }
                ping.setPlayers(wgp);
            }
        });
    }
}
