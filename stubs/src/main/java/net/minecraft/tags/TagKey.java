// Stand-in for Minecraft 1.18.2's TagKey: only what scoreext calls, not the real game.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceLocation registry, ResourceLocation location) {
    public static <T> TagKey<T> create(ResourceLocation registry, ResourceLocation location) { return new TagKey<>(registry, location); }
}
