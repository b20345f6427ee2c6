/*
 * Reads and changes the shared MotdEdit.motdlist for the command handler, writing each change back
 * to the MotdList config entry and saving it. It echoes entries with '&' colour codes turned into
 * colour.
 */
package com.calrenix.plugin;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class Functions {
	public static void listMotds(CommandSender sender) {
		int num = MotdEdit.motdlist.size();
		sender.sendMessage("§8[§4MotdEdit§8] §aMotdList §6(" + num + "§6)§a:");
		
		for(int i = 0; i < MotdEdit.motdlist.size(); i++) {
			String motd = MotdEdit.motdlist.get(i);
			String colored = ChatColor.translateAlternateColorCodes('&', motd);
			sender.sendMessage("§7" + i + ". §r" + colored);
		}
	}
	
	public static void addMotd(CommandSender sender, String motd) {
		MotdEdit.motdlist.add(motd);
		MotdEdit.plugin.getConfig().set("MotdList", MotdEdit.motdlist);
		MotdEdit.plugin.saveConfig();
		String colored = ChatColor.translateAlternateColorCodes('&', motd);
		// The new entry's id is its index, which is the last position after the append.
		sender.sendMessage("§8[§4MotdEdit§8] §aAdded MOTD: §7" + (MotdEdit.motdlist.size() - 1) + "§7. §r" + colored);
	}
	
	public static void removeMotd(CommandSender sender, String stringToId, String motd, String label) {
		try {
			int id = Integer.parseInt(stringToId);
			// An int argument selects List.remove by position rather than by value, so removing
			// index 1 of ["a","b","c"] leaves ["a","c"].
			MotdEdit.motdlist.remove(id);
			MotdEdit.plugin.getConfig().set("MotdList", MotdEdit.motdlist);
			MotdEdit.plugin.saveConfig();
			String colored = ChatColor.translateAlternateColorCodes('&', motd);
			sender.sendMessage("§8[§4MotdEdit§8] §aRemoved MOTD: §7" + id + "§7. §r" + colored);
		} catch (Exception e) {
			sender.sendMessage("§cUsage: /" + label + " §cremove <id>");
		}
	}

}
