// Stand-in for the Bukkit API, not the real library.
package org.bukkit.event.server;

public class ServerListPingEvent {
    private String motd;
    private final int numPlayers;
    private int maxPlayers;

    /**
     * Takes no client address, which Bukkit's constructors require.
     */
    public ServerListPingEvent(String motd, int numPlayers, int maxPlayers) {
        this.motd = motd;
        this.numPlayers = numPlayers;
        this.maxPlayers = maxPlayers;
    }

    public String getMotd() {
        return motd;
    }

    public void setMotd(String motd) {
        this.motd = motd;
    }

    public int getNumPlayers() {
        return numPlayers;
    }

    public int getMaxPlayers() {
        return maxPlayers;
    }

    public void setMaxPlayers(int maxPlayers) {
        this.maxPlayers = maxPlayers;
    }
}
