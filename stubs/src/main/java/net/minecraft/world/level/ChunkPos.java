// Stand-in for Minecraft 1.18.2's ChunkPos: only what scoreext calls, not the real game.
package net.minecraft.world.level;

import net.minecraft.core.*;

public record ChunkPos(int x, int z) {
    public ChunkPos(BlockPos pos) { this(pos.m_123341_() >> 4, pos.m_123343_() >> 4); }
}
