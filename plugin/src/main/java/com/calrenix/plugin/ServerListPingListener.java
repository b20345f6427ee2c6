/*
 * On each server list ping, picks a random stored MOTD when changes are enabled, and reports the
 * configured max player count when that option is on.
 */
package com.calrenix.plugin;

import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

public class ServerListPingListener implements Listener {
	
	public ServerListPingListener(MotdEdit plugin) {}

	@EventHandler
	public void onPing(ServerListPingEvent e) {
		
		// The empty check matters because Random.nextInt(0) throws, and otherwise nextInt(size)
		// yields 0 to size minus 1.
		if (MotdEdit.motdchange && !MotdEdit.motdlist.isEmpty()) {
			Random r = new Random();
			int id = r.nextInt(MotdEdit.motdlist.size());
			String motd = MotdEdit.motdlist.get(id);
	        String parsed = ChatColor.translateAlternateColorCodes('&', motd);
	        e.setMotd(parsed);
		}
        
        if (MotdEdit.fakemaxplayers) {
            e.setMaxPlayers(MotdEdit.maxplayers);
        }
	}
}
