// Stand-in for Minecraft 1.18.2's Direction: only what scoreext calls, not the real game.
package net.minecraft.core;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private final Vec3i normal;

    Direction(int x, int y, int z) { normal = new Vec3i(x, y, z); }
    public Vec3i getNormal() { return normal; }

    /** The direction closest to the vector (x, y, z); NORTH for a zero vector. */
    public static Direction getNearest(double x, double y, double z) {
        Direction best = NORTH;
        double bestDot = 0;
        for (Direction d : values()) {
            double dot = x * d.normal.m_123341_() + y * d.normal.m_123342_() + z * d.normal.m_123343_();
            if (dot > bestDot) {
                best = d;
                bestDot = dot;
            }
        }
        return best;
    }
}
