// Stand-in for Minecraft 1.18.2's Block: only what scoreext calls, not the real game.
package net.minecraft.world.level.block;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.state.*;

public class Block {
    private static final Map<ResourceLocation, Block> BY_ID = new LinkedHashMap<>();
    private static volatile Map<ResourceLocation, Set<Block>> tags = Map.of();

    public static final Block AIR = register("air");
    public static final Block STONE = register("stone");
    public static final Block DIRT = register("dirt");
    public static final Block OAK_LOG = register("oak_log");
    public static final Block GLASS = register("glass");
    public static final Block COBBLESTONE = register("cobblestone");

    /**
     * Each block has exactly one state here, whereas Minecraft's blocks can define many through
     * properties.
     */
    private final BlockState state = new BlockState(this);

    private static Block register(String name) {
        Block block = new Block();
        BY_ID.put(new ResourceLocation(name), block);
        return block;
    }

    public static Block byId(ResourceLocation id) { return BY_ID.get(id); }
    public static void bindTags(Map<ResourceLocation, Set<Block>> blockTags) { tags = Map.copyOf(blockTags); } // Host: on datapack (re)load
    public boolean isIn(ResourceLocation tag) { return tags.getOrDefault(tag, Set.of()).contains(this); }
    public BlockState defaultBlockState() { return state; }
}
