/*
 * Handles the motdedit command. With no subcommand or an unknown one, it prints a version line and
 * a pointer to help. Otherwise it checks that subcommand's permission, validates the arguments and
 * passes the work to Functions or FileManager. The add and remove branches edit the shared list
 * held in MotdEdit, list prints that list, and reload rereads the configuration. Every branch of
 * the name check returns true, so the server never shows its own usage text for this command.
 */
package com.calrenix.plugin;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CommandMotdEdit implements CommandExecutor {
	
	public CommandMotdEdit(MotdEdit plugin) {}
	
	/**
	 * Returns true only if the text parses as a Java int, so a value past the int range such as
	 * "99999999999" gives false, just like non-digits.
	 */
	public boolean isInteger(String value) {
		try {
	    	Integer.parseInt(value);
	    	return true;
	    } catch (NumberFormatException n) {
	    	return false;
	    }
	}
	
	public static String noperm = "§cYou do not have permissions to this command!";
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("motdedit")) {
			
			if (args.length == 0) {
				sender.sendMessage("§8[§4MotdEdit§8] §4Version §c1.0 §4by §cExampleDev§4.");
				sender.sendMessage("§8[§4MotdEdit§8] §4Commands: §c/" + label + " §chelp§4.");
				return true;
			}
			if (args[0].equalsIgnoreCase("help")) {
				if (!sender.hasPermission("motdedit.help")) {
					sender.sendMessage(noperm);
					return true;
				}
				sender.sendMessage("§8[§4MotdEdit§8] §aCommands:");
				sender.sendMessage("§c/" + label +" §chelp §8- §7Show plugin commands.");
				sender.sendMessage("§c/" + label +" §cadd <motd> §8- §7Add motd to list.");
				sender.sendMessage("§c/" + label +" §cremove <id> §8- §7Remove motd from list.");
				sender.sendMessage("§c/" + label +" §clist §8- §7Show motd list.");
				sender.sendMessage("§c/" + label +" §creload §8- §7Reload configuration file.");
				return true;
			}
			if (args[0].equalsIgnoreCase("add")) {
				if (!sender.hasPermission("motdedit.add")) {
					sender.sendMessage(noperm);
					return true;
				}
				if (args.length < 2) {
					sender.sendMessage("§cUsage: /" + label + " §cadd <motd>");
					return true;
				}
				// Each argument is followed by a space, so "/motdedit add &aHello world" stores
				// "&aHello world " with length 14, and the length limit counts that final space.
				StringBuilder buf = new StringBuilder();
				for (int i = 1; i < args.length; i++) {
					buf.append(args[i] + " ");
				}
				String motd = buf.toString();
				if (motd.length() < 100) {
					Functions.addMotd(sender, motd);
					return true;
				} else {
					sender.sendMessage("§4WARN! §cToo long strings! May this cause Communication Error! (length: " + motd.length() + ")");
					return true;
				}
			}
			if (args[0].equalsIgnoreCase("remove")) {
				if (!sender.hasPermission("motdedit.remove")) {
					sender.sendMessage(noperm);
					return true;
				}
				if (args.length < 2) {
					sender.sendMessage("§cUsage: /" + label + "§c remove <id>");
					return true;
				}
				if (!isInteger(args[1])) {
					sender.sendMessage("§cUsage: /" + label + "§c remove <number id>");
					return true;
				}
				
				int id = 0;
				
				try {
					id = Integer.parseInt(args[1]);
				} catch (Exception e){
					return true;
				}

				// Valid ids run from 0 to size minus 1, so with three entries both 3 and -1 are
				// refused here, and an empty list refuses every id.
				if (id < 0 || id > MotdEdit.motdlist.size() - 1) {
					sender.sendMessage("§cMotd with ID '" + id + "§c' does not exist!");
					return true;
				} else {
					String readMotd = MotdEdit.motdlist.get(id);
					// The id is passed on as the original text and parsed again inside removeMotd,
					// while the looked-up entry is passed only so the reply can show what was
					// removed.
					Functions.removeMotd(sender, args[1], readMotd, label);
					return true;
				}
			}
			if (args[0].equalsIgnoreCase("list")) {
				if (!sender.hasPermission("motdedit.list")) {
					sender.sendMessage(noperm);
					return true;
				}
				Functions.listMotds(sender);
				return true;
			}
			if (args[0].equalsIgnoreCase("reload")) {
				if (!sender.hasPermission("motdedit.reload")) {
					sender.sendMessage(noperm);
					return true;
				}
				FileManager.reloadFiles();
				sender.sendMessage("§aConfiguration reloaded!");
				return true;
			}
			sender.sendMessage("§8[§4MotdEdit§8] §4Version §c1.0 §4by §cExampleDev§4.");
			sender.sendMessage("§8[§4MotdEdit§8] §4Commands: §c/" + label + " §chelp§4.");
			return true;
		}
		return false;
	}

}
