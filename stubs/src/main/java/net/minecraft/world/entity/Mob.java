// Stand-in for Minecraft 1.18.2's Mob: only what scoreext calls, not the real game.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.navigation.*;
import net.minecraft.world.level.*;

public abstract class Mob extends LivingEntity {
    private final PathNavigation navigation = new PathNavigation();

    protected Mob(EntityType<?> type, Level level) { super(type, level); }

    public PathNavigation m_21573_() { return navigation; } // getNavigation
}
