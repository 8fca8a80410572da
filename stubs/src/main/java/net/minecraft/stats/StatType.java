// Stand-in for Minecraft 1.18.2's StatType: only what scoreext calls, not the real game.
package net.minecraft.stats;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.Registry;

public class StatType<T> {
    private final Registry<T> registry;
    private final String name;
    private final Map<T, Stat<T>> stats = new ConcurrentHashMap<>();

    public StatType(Registry<T> registry, String name) { // name: the type's id with ':' as '.'
        this.registry = registry;
        this.name = name;
    }

    public Stat<T> m_12899_(T value, StatFormatter formatter) { return stats.computeIfAbsent(value, v -> new Stat<>(this, v, formatter)); } // get
    public Stat<T> m_12902_(T value) { return m_12899_(value, StatFormatter.f_12873_); } // get (default formatter)
    public Registry<T> getRegistry() { return registry; }
    public String getName() { return name; }
}
