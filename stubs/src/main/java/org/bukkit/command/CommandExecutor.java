// Stand-in for the Bukkit API, not the real library.
package org.bukkit.command;

public interface CommandExecutor {
    /** Returns false to have the server show the command's usage. */
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
