// Stand-in for Minecraft 1.18.2's StatType: only what scoreext calls, not the real game.
package net.minecraft.stats;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.Registry;

/** A kind of stat over one registry's values; one cached Stat per value. */
public class StatType<T> {
    private final Registry<T> registry;
    private final String name;
    private final Map<T, Stat<T>> stats = new ConcurrentHashMap<>();

    /** name: the type's id with ':' as '.', e.g. "minecraft.custom". */
    public StatType(Registry<T> registry, String name) {
        this.registry = registry;
        this.name = name;
    }

    /** get: value's stat, created with formatter on first use. */
    public Stat<T> m_12899_(T value, StatFormatter formatter) {
        return stats.computeIfAbsent(value, v -> new Stat<>(this, v, formatter));
    }

    /** get with the default formatter. */
    public Stat<T> m_12902_(T value) { return m_12899_(value, StatFormatter.f_12873_); }
    public Registry<T> getRegistry() { return registry; }
    public String getName() { return name; }
}
