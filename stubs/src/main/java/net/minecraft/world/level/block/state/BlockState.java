// Stand-in for Minecraft 1.18.2's BlockState: only what scoreext calls, not the real game.
package net.minecraft.world.level.block.state;

import net.minecraft.tags.*;
import net.minecraft.world.level.block.*;

public class BlockState {
    private final Block block;

    public BlockState(Block block) { this.block = block; }
    public boolean m_204336_(TagKey<Block> tag) { return block.isIn(tag.location()); } // is(tag)
    public boolean isAir() { return block == Block.AIR; }
}
