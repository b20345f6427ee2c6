// Stand-in for ProtocolLib, not the real library.
package com.comphenix.protocol;

public class PacketType {
    public static class Status {
        public static class Server {
            public static final PacketType OUT_SERVER_INFO = new PacketType();
        }
    }
}
