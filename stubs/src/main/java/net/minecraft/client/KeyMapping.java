// Stand-in for Minecraft 1.18.2's KeyMapping: only what scoreext calls, not the real game.
package net.minecraft.client;

import com.google.common.collect.Maps;
import com.mojang.blaze3d.platform.InputConstants;
import java.util.Map;
import net.minecraftforge.client.settings.*;

public class KeyMapping {
    private static final Map<String, KeyMapping> ALL = Maps.newHashMap(); // read by the mod's KeyMappingAllAccessor

    private final String name;
    private final KeyModifier keyModifier;
    private final InputConstants.Key key;
    private int clickCount;

    /**
     * Conflict context and category are dropped here; Forge's KeyMapping stores both and exposes
     * them through getters.
     */
    public KeyMapping(String description, IKeyConflictContext keyConflictContext, KeyModifier keyModifier, InputConstants.Key key, String category) { // Forge's
        this.name = description;
        this.keyModifier = keyModifier;
        this.key = key;
        ALL.put(description, this);
    }

    // Host
    public static void click(InputConstants.Key key) {
        for (KeyMapping m : ALL.values()) if (m.key.m_84873_() == key.m_84873_()) m.clickCount++;
    }

    public boolean m_90859_() { // consumeClick
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    public InputConstants.Key getKey() { return key; }
    public KeyModifier getKeyModifier() { return keyModifier; }
    public String getName() { return name; }
}
