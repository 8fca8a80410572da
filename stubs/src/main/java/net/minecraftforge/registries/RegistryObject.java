// Stand-in for Forge 40's RegistryObject: only what scoreext calls, not the real library.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation name;
    private final Supplier<? extends T> factory;
    private T value;

    /** Host: the entry is made by factory on the first get() and kept. */
    public RegistryObject(ResourceLocation name, Supplier<? extends T> factory) {
        this.name = name;
        this.factory = factory;
    }

    @Override
    public synchronized T get() {
        if (value == null) value = factory.get();
        return value;
    }

    public ResourceLocation getId() { return name; }
}
