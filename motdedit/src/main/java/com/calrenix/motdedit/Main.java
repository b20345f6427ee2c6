/*
 * Plugin entry point: it keeps a static handle to itself, takes ProtocolLib's manager at load time
 * and wires configuration, packet listener and command at enable time.
 */
package com.calrenix.motdedit;

import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.ProtocolManager;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    private ProtocolManager protocolManager;
    private static Main instance;

    public Main() {
        instance = this;
    }

    @Override
    public void onLoad() {
        protocolManager = ProtocolLibrary.getProtocolManager();
    }

    @Override
    public void onEnable() {
        // Configuration is loaded first so PacketManager's fields are filled before the listener
        // answers any ping.
        FileManager.load();
        PacketManager.registerPacket(protocolManager);
        getCommand("motd").setExecutor(new CmdMotd());
    }

    public static Main getInstance(){
        if(instance == null){
            return new Main();
        } else {
            return instance;
        }
    }

}
