// Stand-in for Forge 40's IForgeRegistry: only what scoreext calls, not the real library.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V extends IForgeRegistryEntry<V>> extends Iterable<V> {
    /** Host: adds value under key and sets its registry name. */
    void register(ResourceLocation key, V value);
    V getValue(ResourceLocation key);
    ResourceLocation getKey(V value);
}
