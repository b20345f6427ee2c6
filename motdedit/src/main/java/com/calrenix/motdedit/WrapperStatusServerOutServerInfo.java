package com.calrenix.motdedit;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.wrappers.WrappedServerPing;

/**
 * Wraps the status server-info packet that answers a server-list ping.
 */
public class WrapperStatusServerOutServerInfo {
    private final PacketContainer handle;

    public WrapperStatusServerOutServerInfo(PacketContainer packet) {
        this.handle = packet;
    }

    public WrappedServerPing getServerPing() {
        return handle.getServerPings().read(0);
    }
}
