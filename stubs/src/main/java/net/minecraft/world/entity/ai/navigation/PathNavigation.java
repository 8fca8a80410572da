// Stand-in for Minecraft 1.18.2's PathNavigation: only what scoreext calls, not the real game.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.phys.*;

public class PathNavigation {
    private Vec3 target;

    public void moveTo(Vec3 target) { this.target = target; }
    public boolean isDone() { return target == null; }
    public void m_26573_() { target = null; } // stop
}
