// Stand-in for Minecraft 1.18.2's Stat: only what scoreext calls, not the real game.
package net.minecraft.stats;

import net.minecraft.world.scores.criteria.ObjectiveCriteria;

// Also a criterion: "<type>:<key with ':' as '.'>".
public class Stat<T> extends ObjectiveCriteria {
    private final T value;
    private final StatFormatter formatter;

    Stat(StatType<T> type, T value, StatFormatter formatter) {
        super(type.getName() + ":" + type.getRegistry().getKey(value).toString().replace(':', '.'), false);
        this.value = value;
        this.formatter = formatter;
    }

    public T getValue() { return value; }
    public String format(int amount) { return formatter.format(amount); }
}
