// Stand-in for Minecraft 1.18.2's Registry: only what scoreext calls, not the real game.
package net.minecraft.core;

import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    public static final Registry<ResourceLocation> f_122832_ = new Registry<>(); // CUSTOM_STAT

    private final Map<ResourceLocation, T> byKey = new HashMap<>();
    private final Map<T, ResourceLocation> keys = new HashMap<>();

    public static <T> T m_122965_(Registry<? super T> registry, ResourceLocation key, T value) { // register
        return registry.register(key, value);
    }

    // Again only with an equal value (a second mod load in one JVM).
    public synchronized <V extends T> V register(ResourceLocation key, V value) {
        T old = byKey.put(key, value);
        if (old != null && !old.equals(value)) {
            byKey.put(key, old);
            throw new IllegalStateException("Duplicate registry key " + key);
        }
        keys.put(value, key);
        return value;
    }

    @Nullable public T get(ResourceLocation key) { return byKey.get(key); }

    @Nullable public ResourceLocation getKey(T value) { return keys.get(value); }
}
