// Stand-in for Minecraft 1.18.2's EntityAnchorArgument: only what scoreext calls, not the real game.
package net.minecraft.commands.arguments;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class EntityAnchorArgument {
    public enum Anchor {
        FEET, EYES;

        public Vec3 m_90377_(Entity entity) { // apply: the point of the entity this anchor names
            return this == EYES ? entity.m_146892_() : entity.position();
        }
    }
}
