// Stand-in for ProtocolLib, not the real library.
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.reflect.StructureModifier;
import com.comphenix.protocol.wrappers.WrappedServerPing;

public class PacketContainer {
    private final PacketType type;
    /**
     * Empty until written, whereas ProtocolLib reads the wrapped packet's own field.
     */
    private final StructureModifier<WrappedServerPing> serverPings = new StructureModifier<>();

    public PacketContainer(PacketType type) {
        this.type = type;
    }

    public PacketType getType() {
        return type;
    }

    public StructureModifier<WrappedServerPing> getServerPings() {
        return serverPings;
    }
}
