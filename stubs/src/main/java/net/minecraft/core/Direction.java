// Stand-in for Minecraft 1.18.2's Direction: only what scoreext calls, not the real game.
package net.minecraft.core;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private final int x, y, z;

    Direction(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }

    // The direction closest to the vector (x, y, z); NORTH for a zero vector.
    public static Direction getNearest(double x, double y, double z) {
        Direction best = NORTH;
        double bestDot = 0;
        for (Direction d : values()) {
            double dot = x * d.x + y * d.y + z * d.z;
            if (dot > bestDot) {
                best = d;
                bestDot = dot;
            }
        }
        return best;
    }
}
