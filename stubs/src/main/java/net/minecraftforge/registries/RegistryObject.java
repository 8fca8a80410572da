// Stand-in for Forge 40's RegistryObject: only what scoreext calls, not the real library.
package net.minecraftforge.registries;

import java.util.function.Supplier;

public final class RegistryObject<T> implements Supplier<T> {
    private final Supplier<? extends T> factory;
    private T value;

    public RegistryObject(Supplier<? extends T> factory) { this.factory = factory; }

    @Override
    public synchronized T get() {
        if (value == null) value = factory.get();
        return value;
    }
}
