// Stand-in for Minecraft 1.18.2's PathfinderMob: only what scoreext calls, not the real game.
package net.minecraft.world.entity;

import net.minecraft.world.level.*;

public abstract class PathfinderMob extends Mob {
    protected PathfinderMob(EntityType<?> type, Level level) { super(type, level); }
}
