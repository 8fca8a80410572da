// Stand-in for Minecraft 1.18.2's BlockPos: only what scoreext calls, not the real game.
package net.minecraft.core;

public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) { super(x, y, z); }

    /** Floors each coordinate. */
    public BlockPos(double x, double y, double z) { super((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    public BlockPos relative(Direction d) {
        Vec3i n = d.getNormal();
        return new BlockPos(m_123341_() + n.m_123341_(), m_123342_() + n.m_123342_(), m_123343_() + n.m_123343_());
    }
}
