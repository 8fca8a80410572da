// Stand-in for Minecraft 1.18.2's MobCategory: only what scoreext calls, not the real game.
package net.minecraft.world.entity;

import java.util.*;

public enum MobCategory {
    MONSTER(false), CREATURE(true), AMBIENT(true), AXOLOTLS(true), UNDERGROUND_WATER_CREATURE(true), WATER_CREATURE(true), WATER_AMBIENT(true), MISC(true);

    private final boolean friendly;

    MobCategory(boolean friendly) { this.friendly = friendly; }

    public String m_21607_() { return name().toLowerCase(Locale.ROOT); } // getName
    public boolean m_21609_() { return friendly; } // isFriendly
}
