// Stand-in for Minecraft 1.18.2's KeyMapping: only what scoreext calls, not the real game.
package net.minecraft.client;

import com.google.common.collect.Maps;
import com.mojang.blaze3d.platform.InputConstants;

import java.util.Map;

import net.minecraftforge.client.settings.IKeyConflictContext;
import net.minecraftforge.client.settings.KeyModifier;

public class KeyMapping {
    /** Every mapping by description; the mod's KeyMappingAllAccessor reads it by this name. */
    private static final Map<String, KeyMapping> ALL = Maps.newHashMap();

    private final String name;
    private final String category;
    private final IKeyConflictContext keyConflictContext;
    private final KeyModifier keyModifier;
    private final InputConstants.Key key;
    private int clickCount;
    private boolean isDown;

    /** Forge's constructor. */
    public KeyMapping(String description, IKeyConflictContext keyConflictContext, KeyModifier keyModifier, InputConstants.Key key, String category) {
        this.name = description;
        this.keyConflictContext = keyConflictContext;
        this.keyModifier = keyModifier;
        this.key = key;
        this.category = category;
        ALL.put(description, this);
    }

    /** Host: a press of key clicks every mapping bound to it. */
    public static void click(InputConstants.Key key) {
        for (KeyMapping m : ALL.values()) {
            if (m.key.m_84873_() == key.m_84873_()) m.clickCount++;
        }
    }

    /** Host: sets the held state of every mapping bound to key. */
    public static void setDown(InputConstants.Key key, boolean down) {
        for (KeyMapping m : ALL.values()) {
            if (m.key.m_84873_() == key.m_84873_()) m.isDown = down;
        }
    }

    /** consumeClick: takes one pending click if there is one. */
    public boolean m_90859_() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    public InputConstants.Key getKey() {
        return key;
    }

    public KeyModifier getKeyModifier() {
        return keyModifier;
    }

    public IKeyConflictContext getKeyConflictContext() {
        return keyConflictContext;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public boolean isDown() {
        return isDown;
    }

    /** Host: clicks not yet consumed. */
    public int getClickCount() {
        return clickCount;
    }
}
