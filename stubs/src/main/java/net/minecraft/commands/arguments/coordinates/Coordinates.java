// Stand-in for Minecraft 1.18.2's Coordinates: only what scoreext calls, not the real game.
package net.minecraft.commands.arguments.coordinates;

import net.minecraft.commands.*;
import net.minecraft.world.phys.*;

public interface Coordinates {
    Vec3 m_6955_(CommandSourceStack source); // getPosition

    Vec2 m_6970_(CommandSourceStack source); // getRotation

    boolean m_6888_(); // isXRelative

    boolean m_6892_(); // isYRelative

    boolean m_6900_(); // isZRelative
}
