// Stand-in for Minecraft 1.18.2's ObjectiveCriteria: only what scoreext calls, not the real game.
package net.minecraft.world.scores.criteria;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.stats.Stats;

public class ObjectiveCriteria {
    private static final Map<String, ObjectiveCriteria> CRITERIA = new ConcurrentHashMap<>();
    public static final ObjectiveCriteria DUMMY = new ObjectiveCriteria("dummy", false);

    private final String name;
    private final boolean readOnly;

    public ObjectiveCriteria(String name, boolean readOnly) {
        this.name = name;
        this.readOnly = readOnly;
        CRITERIA.put(name, this);
    }

    public static ObjectiveCriteria m_166113_(String name) { return new ObjectiveCriteria(name, false); } // registerCustom (private in vanilla)

    // A registered criterion or the custom stat "minecraft.custom:<ns>.<path>".
    public static Optional<ObjectiveCriteria> byName(String name) {
        ObjectiveCriteria c = CRITERIA.get(name);
        String prefix = Stats.f_12988_.getName() + ":";
        // Only the custom stat type falls through to a stat lookup, while vanilla also resolves
        // names of any other stat type, such as mined blocks.
        if (c != null || !name.startsWith(prefix)) return Optional.ofNullable(c);
        ResourceLocation id = ResourceLocation.tryParse(name.substring(prefix.length()).replaceFirst("\\.", ":"));
        ResourceLocation value = id == null ? null : Stats.f_12988_.getRegistry().get(id);
        return Optional.ofNullable(value == null ? null : Stats.f_12988_.m_12902_(value));
    }

    public String getName() { return name; }
    public boolean isReadOnly() { return readOnly; }
}
