// Stand-in for Minecraft 1.18.2's Vec3i: only what scoreext calls, not the real game.
package net.minecraft.core;

public class Vec3i {
    private final int x, y, z;

    public Vec3i(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int m_123341_() { return x; } // getX
    public int m_123342_() { return y; } // getY
    public int m_123343_() { return z; } // getZ

    @Override public boolean equals(Object o) { return o instanceof Vec3i v && x == v.x && y == v.y && z == v.z; }

    @Override public int hashCode() { return (y + z * 31) * 31 + x; }
}
