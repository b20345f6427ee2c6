/*
 * Plugin entry point that holds the settings and the MOTD list as static state shared by the other
 * classes. At startup it wires up the config, the ping listener and the command.
 */
package com.calrenix.plugin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class MotdEdit extends JavaPlugin {
	
	public static MotdEdit plugin;
	
	public static int maxplayers;
	public static boolean fakemaxplayers;
	public static boolean motdchange;
	public static List<String> motdlist = new ArrayList<String>();
	
	// Plugin startup
    public void onEnable() {
    	// This must come first because FileManager's static fields read this instance when the
    	// class is first loaded.
    	plugin = this;
    	FileManager.checkFiles();
    	FileManager.loadFiles();
    	
        PluginManager pm = Bukkit.getPluginManager();
        
        pm.registerEvents(new ServerListPingListener(this), this);
        getCommand("motdedit").setExecutor(new CommandMotdEdit(this));
    }

    // Plugin shutdown
    public void onDisable() {

    }
}
