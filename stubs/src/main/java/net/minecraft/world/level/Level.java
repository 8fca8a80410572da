// Stand-in for Minecraft 1.18.2's Level: only what scoreext calls, not the real game.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.scores.*;

public abstract class Level {
    public static final ResourceKey<Level> OVERWORLD = key(new ResourceLocation("overworld"));
    public static final ResourceKey<Level> NETHER = key(new ResourceLocation("the_nether"));
    public static final ResourceKey<Level> END = key(new ResourceLocation("the_end"));

    private final ResourceKey<Level> dimension;
    private long gameTime;
    /**
     * Blocks sit in a plain map with no chunks or height limit, so any unset position reads as
     * air, unlike Minecraft's void air outside the world.
     */
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    protected Level(ResourceKey<Level> dimension) { this.dimension = dimension; }

    public static ResourceKey<Level> key(ResourceLocation id) { return ResourceKey.create(new ResourceLocation("dimension"), id); }

    public static boolean m_46741_(BlockPos pos) { // isInSpawnableBounds
        int x = pos.m_123341_(), y = pos.m_123342_(), z = pos.m_123343_();
        return y >= -20000000 && y < 20000000 && x >= -30000000 && z >= -30000000 && x < 30000000 && z < 30000000;
    }

    public long m_46467_() { return gameTime; } // getGameTime
    public ResourceKey<Level> m_46472_() { return dimension; } // dimension
    public abstract Scoreboard getScoreboard();
    public void tickTime() { gameTime++; }
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Block.AIR.defaultBlockState()); }

    public void setBlockState(BlockPos pos, BlockState state) {
        if (state.isAir()) blocks.remove(pos);
        else blocks.put(pos, state);
    }

    public List<Entity> getEntities() { return entities; }

    public void addEntity(Entity entity) {
        if (entity.f_19853_ != this) entity.f_19853_.entities.remove(entity);
        entity.f_19853_ = this;
        if (!entities.contains(entity)) entities.add(entity);
    }
}
