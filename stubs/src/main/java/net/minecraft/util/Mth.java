// Stand-in for Minecraft 1.18.2's Mth: only what scoreext calls, not the real game.
package net.minecraft.util;

public class Mth {
    public static float m_14177_(float degrees) { // wrapDegrees: into [-180, 180)
        float f = degrees % 360.0F;
        if (f >= 180.0F) f -= 360.0F;
        if (f < -180.0F) f += 360.0F;
        return f;
    }

    public static float m_14036_(float value, float min, float max) { return value < min ? min : Math.min(value, max); } // clamp
}
