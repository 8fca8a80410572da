// Stand-in for Minecraft 1.18.2's PathNavigation: only what scoreext calls, not the real game.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

/** Where a mob is walking to (no path finding). */
public class PathNavigation {
    private final Mob mob;
    private Vec3 target;

    public PathNavigation(Mob mob) { this.mob = mob; }

    public void moveTo(Vec3 target) { this.target = target; }
    public Vec3 getTarget() { return target; }
    public boolean isDone() { return target == null; }
    public void m_26573_() { target = null; } // stop
}
