/*
 * Prepares and reads the plugin's config.yml. checkFiles creates the folder and file and writes
 * the defaults, and loadFiles copies four settings into MotdEdit's static fields. reloadFiles
 * rereads the file before loading again.
 */
package com.calrenix.plugin;

import java.io.File;

import org.bukkit.Bukkit;

public class FileManager {
	
	/**
	 * These fields are set when the class is first used, so MotdEdit.plugin must already be
	 * assigned by then.
	 */
	public static File mainDir = MotdEdit.plugin.getDataFolder();
	public static File cfgFile = new File(mainDir, "config.yml");
	
	public static void checkFiles() {
		if (!mainDir.exists()) {
			mainDir.mkdirs();
		}
		if (!cfgFile.exists()) {
			try {
				cfgFile.createNewFile();
			} catch (Exception e) {
				Bukkit.getPluginManager().disablePlugin(MotdEdit.plugin);
			}
		}
		MotdEdit.plugin.getConfig().options().copyDefaults(true);
		MotdEdit.plugin.saveConfig();
	}
	
	public static void loadFiles() {
		MotdEdit.maxplayers = MotdEdit.plugin.getConfig().getInt("MaxPlayers");
		MotdEdit.fakemaxplayers = MotdEdit.plugin.getConfig().getBoolean("FakeMaxPlayers");
		MotdEdit.motdchange = MotdEdit.plugin.getConfig().getBoolean("MotdChange");
		MotdEdit.motdlist = MotdEdit.plugin.getConfig().getStringList("MotdList");
	}
	
	public static void reloadFiles() {
		MotdEdit.plugin.reloadConfig();
		MotdEdit.plugin.saveDefaultConfig();
		FileManager.loadFiles();
	}

}
