// Stand-in for Forge 40's ForgeRegistry: only what scoreext calls, not the real library.
package net.minecraftforge.registries;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/** Entries by id, in registration order. */
public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    @Override
    public void register(ResourceLocation key, V value) {
        if (entries.containsKey(key)) throw new IllegalArgumentException("Duplicate registration " + key);
        if (value.getRegistryName() == null) value.setRegistryName(key);
        else if (!value.getRegistryName().equals(key)) throw new IllegalArgumentException(value.getRegistryName() + " registered as " + key);
        entries.put(key, value);
    }

    @Override
    public V getValue(ResourceLocation key) { return entries.get(key); }

    @Override
    public ResourceLocation getKey(V value) { return entries.get(value.getRegistryName()) == value ? value.getRegistryName() : null; }

    @Override
    public Iterator<V> iterator() { return Collections.unmodifiableCollection(entries.values()).iterator(); }
}
