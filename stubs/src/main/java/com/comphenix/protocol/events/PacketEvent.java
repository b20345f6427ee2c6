// Stand-in for ProtocolLib, not the real library.
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;

/**
 * Holds only the packet, unlike ProtocolLib's event, which also carries the player and
 * cancellation state.
 */
public class PacketEvent {
    private final PacketContainer packet;

    public PacketEvent(PacketContainer packet) {
        this.packet = packet;
    }

    public PacketType getPacketType() {
        return packet.getType();
    }

    public PacketContainer getPacket() {
        return packet;
    }
}
