// Stand-in for Minecraft 1.18.2's EntityAnchorArgument: only what scoreext calls, not the real game.
package net.minecraft.commands.arguments;

import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;

public class EntityAnchorArgument {
    public enum Anchor {
        FEET, EYES;

        public Vec3 m_90377_(Entity entity) { return this == EYES ? entity.m_146892_() : entity.position(); } // apply
    }
}
