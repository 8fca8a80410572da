// Stand-in for Minecraft 1.18.2's PlayerList: only what scoreext calls, not the real game.
package net.minecraft.server.players;

import java.util.*;
import net.minecraft.server.level.*;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();

    public List<ServerPlayer> m_11314_() { return players; } // getPlayers (live)
    public int m_11309_() { return players.size(); } // getPlayerCount

    public ServerPlayer m_11259_(UUID id) { return players.stream().filter(p -> p.m_142081_().equals(id)).findFirst().orElse(null); } // getPlayer, or null
}
