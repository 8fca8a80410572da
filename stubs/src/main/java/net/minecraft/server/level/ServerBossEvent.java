// Stand-in for Minecraft 1.18.2's ServerBossEvent: only what scoreext calls, not the real game.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;

public class ServerBossEvent extends BossEvent {
    private final Set<ServerPlayer> players = new LinkedHashSet<>();
    private boolean visible = true;

    public ServerBossEvent(Component name, BossBarColor color, BossBarOverlay overlay) { super(name, color, overlay); }

    /**
     * Players are only recorded; Minecraft also sends them the bar when it is visible.
     */
    public void addPlayer(ServerPlayer player) { players.add(player); }
    public void removePlayer(ServerPlayer player) { players.remove(player); }
    public void m_7706_() { players.clear(); } // removeAllPlayers
    public Collection<ServerPlayer> getPlayers() { return Collections.unmodifiableSet(players); }
    public void m_8321_(boolean visible) { this.visible = visible; } // setVisible
    public boolean isVisible() { return visible; }
}
