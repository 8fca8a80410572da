// Stand-in for Forge 40's ForgeRegistry: only what scoreext calls, not the real library.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    @Override
    public void register(ResourceLocation key, V value) {
        value.setRegistryName(key);
        entries.put(key, value);
    }

    @Override
    public Iterator<V> iterator() { return Collections.unmodifiableCollection(entries.values()).iterator(); }
}
