// Stand-in for ProtocolLib, not the real library.
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;

import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class PacketAdapter {
    private final List<PacketType> types;

    /**
     * Plugin and priority are dropped here; ProtocolLib keeps both.
     */
    public PacketAdapter(JavaPlugin plugin, ListenerPriority listenerPriority, PacketType... types) {
        this.types = List.of(types);
    }

    public void onPacketSending(PacketEvent event) {
    }

    public List<PacketType> getPacketTypes() {
        return types;
    }
}
