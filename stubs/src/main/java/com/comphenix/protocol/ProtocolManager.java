// Stand-in for ProtocolLib, not the real library.
package com.comphenix.protocol;

import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;

import java.util.ArrayList;
import java.util.List;

public class ProtocolManager {
    private final List<PacketAdapter> listeners = new ArrayList<>();

    public void addPacketListener(PacketAdapter listener) {
        listeners.add(listener);
    }

    /** Hands an outgoing packet to each listener registered for its type. */
    public void sendServerPacket(PacketContainer packet) {
        PacketEvent event = new PacketEvent(packet);
        for (PacketAdapter listener : listeners) {
            if (listener.getPacketTypes().contains(packet.getType())) {
                listener.onPacketSending(event);
            }
        }
    }
}
