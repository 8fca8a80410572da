// Stand-in for Minecraft 1.18.2's Block: only what scoreext calls, not the real game.
package net.minecraft.world.level.block;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

/** A block kind with one state; a few vanilla blocks are known by id. Block tags are bound from the server's datapacks. */
public class Block {
    private static final Map<ResourceLocation, Block> BY_ID = new LinkedHashMap<>();
    private static volatile Map<ResourceLocation, Set<Block>> tags = Map.of();

    public static final Block AIR = register("air");
    public static final Block STONE = register("stone");
    public static final Block DIRT = register("dirt");
    public static final Block OAK_LOG = register("oak_log");
    public static final Block GLASS = register("glass");
    public static final Block COBBLESTONE = register("cobblestone");

    private final ResourceLocation id;
    private final BlockState state = new BlockState(this);

    public Block(ResourceLocation id) { this.id = id; }

    private static Block register(String name) {
        Block block = new Block(new ResourceLocation(name));
        BY_ID.put(block.id, block);
        return block;
    }

    /** The known block with this id, or null. */
    public static Block byId(ResourceLocation id) { return BY_ID.get(id); }

    /** Host: replaces the block tags (tag id -> blocks), as a datapack (re)load does. */
    public static void bindTags(Map<ResourceLocation, Set<Block>> blockTags) { tags = Map.copyOf(blockTags); }

    public boolean isIn(ResourceLocation tag) { return tags.getOrDefault(tag, Set.of()).contains(this); }

    public ResourceLocation id() { return id; }

    public BlockState defaultBlockState() { return state; }

    @Override
    public String toString() { return "Block{" + id + "}"; }
}
