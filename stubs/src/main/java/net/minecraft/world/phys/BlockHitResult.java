// Stand-in for Minecraft 1.18.2's BlockHitResult: only what scoreext calls, not the real game.
package net.minecraft.world.phys;

import net.minecraft.core.*;

public class BlockHitResult extends HitResult {
    private boolean miss;
    private final Direction direction;
    private final BlockPos blockPos;

    /**
     * Drops the inside flag, which Minecraft's result keeps for isInside().
     */
    public BlockHitResult(Vec3 location, Direction direction, BlockPos blockPos, boolean inside) {
        super(location);
        this.direction = direction;
        this.blockPos = blockPos;
    }

    public static BlockHitResult miss(Vec3 location, Direction direction, BlockPos blockPos) {
        BlockHitResult r = new BlockHitResult(location, direction, blockPos, false);
        r.miss = true;
        return r;
    }

    @Override public Type m_6662_() { return miss ? Type.MISS : Type.BLOCK; } // getType

    public Direction m_82434_() { return direction; } // getDirection
}
