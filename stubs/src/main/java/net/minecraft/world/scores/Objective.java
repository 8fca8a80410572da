// Stand-in for Minecraft 1.18.2's Objective: only what scoreext calls, not the real game.
package net.minecraft.world.scores;

import net.minecraft.network.chat.Component;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class Objective {
    private final String name;
    private final ObjectiveCriteria criteria;
    private final Component displayName;

    public Objective(String name, ObjectiveCriteria criteria, Component displayName) {
        this.name = name;
        this.criteria = criteria;
        this.displayName = displayName;
    }

    public String m_83320_() { return name; } // getName
    public Component m_83322_() { return displayName; } // getDisplayName
    public ObjectiveCriteria getCriteria() { return criteria; }
}
