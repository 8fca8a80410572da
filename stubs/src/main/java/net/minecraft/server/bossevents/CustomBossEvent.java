// Stand-in for Minecraft 1.18.2's CustomBossEvent: only what scoreext calls, not the real game.
package net.minecraft.server.bossevents;

import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;

public class CustomBossEvent extends ServerBossEvent {
    private final ResourceLocation id;
    private int value;
    private int max = 100;

    public CustomBossEvent(ResourceLocation id, Component name) {
        super(name, BossBarColor.WHITE, BossBarOverlay.PROGRESS);
        this.id = id;
        setProgress(0.0F);
    }

    public ResourceLocation getTextId() { return id; }
    public int getValue() { return value; }
    public int getMax() { return max; }

    public void m_136264_(int value) { this.value = value; updateProgress(); } // setValue
    public void m_136278_(int max) { this.max = max; updateProgress(); } // setMax
    private void updateProgress() { setProgress(Mth.m_14036_((float) value / max, 0.0F, 1.0F)); }

    /**
     * This stub compares player objects with the bar's current players; Minecraft's compares UUIDs
     * with its own stored id set.
     */
    public boolean m_136268_(Collection<ServerPlayer> players) { // setPlayers; true if the set changed
        Set<ServerPlayer> old = new HashSet<>(getPlayers()), wanted = new HashSet<>(players);
        if (old.equals(wanted)) return false;
        for (ServerPlayer p : old) if (!wanted.contains(p)) removePlayer(p);
        for (ServerPlayer p : players) addPlayer(p);
        return true;
    }
}
