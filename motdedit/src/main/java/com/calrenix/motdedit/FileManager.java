/*
 * Loads config.yml from the plugin's data folder and copies each setting into PacketManager's
 * static fields, which the status listener reads on every ping. The file locations are resolved
 * once, when the class is first used, through Main.getInstance.
 */
package com.calrenix.motdedit;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;

public class FileManager {
    private static File data = Main.getInstance().getDataFolder();
    private static File cfg = new File(data, "config.yml");
    private static YamlConfiguration config;



    public static void load(){
        if (!data.exists()){
            data.mkdirs();
        }
        // A missing config.yml is replaced by the bundled default resource, so a first start gets
        // the shipped settings before parsing.
        if (!cfg.exists()){
            Main.getInstance().saveResource("config.yml", true);
        }
        config = YamlConfiguration.loadConfiguration(cfg);
        // Keys absent from the file fall back to the YAML getters' defaults: 0 for ints, false for
        // booleans, null for strings and an empty list for lists.
        PacketManager.fakedMaxPlayers = config.getInt("faked-max-players.max");
        PacketManager.fakedMaxPlayersAdd = config.getBoolean("faked-max-players.add");
        PacketManager.fakedOnlinePlayers = config.getInt("faked-online-players.online");
        PacketManager.fakedOnlinePlayersAdd = config.getBoolean("faked-online-players.add");
        PacketManager.motdList = config.getStringList("motd-list");
        PacketManager.online = config.getString("online.text");
        PacketManager.onlineEnable = config.getBoolean("online.enable");
        PacketManager.playerList = config.getStringList("online-players.list");
        PacketManager.playerListEnable = config.getBoolean("online-players.enable");
    }

    public static YamlConfiguration getConfig(){
        // Parses the file on demand if load has not run, but unlike load it does not push any
        // values into PacketManager.
        if(config == null) config = YamlConfiguration.loadConfiguration(cfg);
        return config;
    }
}
