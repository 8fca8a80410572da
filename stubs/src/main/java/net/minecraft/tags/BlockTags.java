// Stand-in for Minecraft 1.18.2's BlockTags: only what scoreext calls, not the real game.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BlockTags {
    public static TagKey<Block> create(ResourceLocation name) { return TagKey.create(new ResourceLocation("block"), name); } // Forge's helper
}
