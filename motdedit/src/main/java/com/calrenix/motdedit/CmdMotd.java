/*
 * Handles the motd command. With no arguments it prints a version line, plus a reload hint for
 * senders with the reload permission. With an argument, permitted senders can reload the
 * configuration, and everyone else gets the version line again.
 */
package com.calrenix.motdedit;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CmdMotd implements CommandExecutor {
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Only this command name is answered; returning false for anything else lets Bukkit show
        // the command's usage text.
        if(cmd.getName().equalsIgnoreCase("motd")) {
            if(args.length == 0) {
                sender.sendMessage("§8[§4MotdEdit§8] "+"§4Version "+"§c1.2 "+"§4by "+"§cExampleAuthor§4.");
                if(sender.hasPermission("motdedit.reload")){
                    sender.sendMessage("§8[§4MotdEdit§8] "+"§4Reload plugin "+"§8- "+"§c/"+label.toLowerCase()+" reload§4.");
                }
                return true;
            }
            if(sender.hasPermission("motdedit.reload")){
                // Both reload and rl are accepted in any case; any other argument just repeats the
                // hint and still counts as handled.
                if(!args[0].equalsIgnoreCase("reload") && !args[0].equalsIgnoreCase("rl")){
                    sender.sendMessage("§8[§4MotdEdit§8] "+"§4Reload plugin "+"§8- "+"§c/"+label.toLowerCase()+" reload§4.");
                    return true;
                }
                // Reloading rereads config.yml into PacketManager's static fields, so the next
                // status ping uses the new values without registering the listener again.
                FileManager.load();
                System.out.println("[MotdEdit] Plugin reloaded!");
                sender.sendMessage("§8[§4MotdEdit§8] "+"§cPlugin reloaded!");
                return true;
            }
            sender.sendMessage("§8[§4MotdEdit§8] "+"§4Version "+"§c1.2 "+"§4by "+"§cExampleAuthor§4.");
            return true;
        }

        return false;
    }
}
