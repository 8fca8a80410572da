// Stand-in for Minecraft 1.18.2's InputConstants: only what scoreext calls, not the real game.
package com.mojang.blaze3d.platform;

import static org.lwjgl.glfw.GLFW.*;
import java.util.*;

public class InputConstants {
    private static final Map<String, Key> BY_NAME = new HashMap<>();

    static {
        add("g", GLFW_KEY_G);
        add("keypad.decimal", GLFW_KEY_KP_DECIMAL);
        add("keypad.divide", GLFW_KEY_KP_DIVIDE);
        add("keypad.multiply", GLFW_KEY_KP_MULTIPLY);
        add("keypad.subtract", GLFW_KEY_KP_SUBTRACT);
        add("keypad.add", GLFW_KEY_KP_ADD);
        add("backspace", GLFW_KEY_BACKSPACE);
        add("delete", GLFW_KEY_DELETE);
    }

    private static void add(String name, int code) { BY_NAME.put("key.keyboard." + name, new Key(code)); }

    public static Key m_84851_(String name) { // getKey(name)
        Key key = BY_NAME.get(name);
        if (key == null) throw new IllegalArgumentException("Unknown key name: " + name);
        return key;
    }

    // Host
    public static Key getKey(int keyCode) {
        for (Key key : BY_NAME.values()) if (key.value == keyCode) return key;
        throw new IllegalArgumentException("Unknown key code: " + keyCode);
    }

    public static final class Key {
        private final int value;

        private Key(int value) { this.value = value; }

        public int m_84873_() { return value; } // getValue: the GLFW key code
    }
}
