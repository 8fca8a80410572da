// Stand-in for Minecraft 1.18.2's CustomBossEvents: only what scoreext calls, not the real game.
package net.minecraft.server.bossevents;

import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;

public class CustomBossEvents {
    private final Map<ResourceLocation, CustomBossEvent> events = new LinkedHashMap<>();

    public CustomBossEvent m_136297_(ResourceLocation id) { return events.get(id); } // get, or null

    public CustomBossEvent m_136299_(ResourceLocation id, Component name) { // create
        CustomBossEvent event = new CustomBossEvent(id, name);
        events.put(id, event);
        return event;
    }

    public void m_136302_(CustomBossEvent event) { events.remove(event.getTextId()); } // remove

    public Collection<CustomBossEvent> getEvents() { return events.values(); }
}
