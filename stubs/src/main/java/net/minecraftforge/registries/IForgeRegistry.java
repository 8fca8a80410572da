// Stand-in for Forge 40's IForgeRegistry: only what scoreext calls, not the real library.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V extends IForgeRegistryEntry<V>> extends Iterable<V> {
    void register(ResourceLocation key, V value);
}
