// Stand-in for ProtocolLib, not the real library.
package com.comphenix.protocol.events;

public enum ListenerPriority {
    NORMAL
}
