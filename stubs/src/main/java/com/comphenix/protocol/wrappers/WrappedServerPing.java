// Stand-in for ProtocolLib, not the real library.
package com.comphenix.protocol.wrappers;

import java.util.ArrayList;
import java.util.List;

public class WrappedServerPing {
    private String motD;
    private String versionName;
    private int versionProtocol;
    private int playersOnline;
    private int playersMaximum;
    private List<WrappedGameProfile> players = new ArrayList<>();

    /**
     * Returns the plain string that was set, whereas ProtocolLib returns a chat component.
     */
    public String getMotD() {
        return motD;
    }

    public void setMotD(String message) {
        motD = message;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String name) {
        versionName = name;
    }

    public int getVersionProtocol() {
        return versionProtocol;
    }

    public void setVersionProtocol(int protocol) {
        versionProtocol = protocol;
    }

    public int getPlayersOnline() {
        return playersOnline;
    }

    public void setPlayersOnline(int online) {
        playersOnline = online;
    }

    public int getPlayersMaximum() {
        return playersMaximum;
    }

    public void setPlayersMaximum(int maximum) {
        playersMaximum = maximum;
    }

    /**
     * The live list, whereas ProtocolLib returns an immutable copy.
     */
    public List<WrappedGameProfile> getPlayers() {
        return players;
    }

    public void setPlayers(Iterable<? extends WrappedGameProfile> profile) {
        players = new ArrayList<>();
        profile.forEach(players::add);
    }
}
