// Stand-in for Minecraft 1.18.2's BlockHitResult: only what scoreext calls, not the real game.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

/** A hit on a block face, or a miss (type MISS) that still carries a direction and position. */
public class BlockHitResult extends HitResult {
    private final boolean miss;
    private final Direction direction;
    private final BlockPos blockPos;

    public BlockHitResult(Vec3 location, Direction direction, BlockPos blockPos, boolean inside) {
        this(false, location, direction, blockPos); // inside (a hit from within the block) is not used here
    }

    private BlockHitResult(boolean miss, Vec3 location, Direction direction, BlockPos blockPos) {
        super(location);
        this.miss = miss;
        this.direction = direction;
        this.blockPos = blockPos;
    }

    public static BlockHitResult miss(Vec3 location, Direction direction, BlockPos blockPos) {
        return new BlockHitResult(true, location, direction, blockPos);
    }

    @Override
    public Type m_6662_() { return miss ? Type.MISS : Type.BLOCK; } // getType

    /** getDirection */
    public Direction m_82434_() { return direction; }
    public BlockPos getBlockPos() { return blockPos; }
}
