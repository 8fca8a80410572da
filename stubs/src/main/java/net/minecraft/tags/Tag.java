// Stand-in for Minecraft 1.18.2's tags.Tag: only what scoreext calls, not the real game.
package net.minecraft.tags;

import java.util.List;

public class Tag<T> {
    private final List<T> values;

    public Tag(List<T> values) { this.values = List.copyOf(values); }
    public static <T> Tag<T> empty() { return new Tag<>(List.of()); }

    public List<T> m_6497_() { return values; } // getValues
}
