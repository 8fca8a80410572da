// Stand-in for Minecraft 1.18.2's InputConstants: only what scoreext calls, not the real game.
package com.mojang.blaze3d.platform;

import static org.lwjgl.glfw.GLFW.*;

import java.util.HashMap;
import java.util.Map;

public class InputConstants {
    private static final Map<String, Key> BY_NAME = new HashMap<>();
    private static final Map<Integer, Key> BY_CODE = new HashMap<>();

    static {
        for (int i = 0; i < 26; i++) add(String.valueOf((char) ('a' + i)), GLFW_KEY_A + i);
        for (int i = 0; i < 10; i++) {
            add(String.valueOf(i), GLFW_KEY_0 + i);
            add("keypad." + i, GLFW_KEY_KP_0 + i);
        }
        for (int i = 0; i < 12; i++) add("f" + (i + 1), GLFW_KEY_F1 + i);
        add("keypad.decimal", GLFW_KEY_KP_DECIMAL);
        add("keypad.divide", GLFW_KEY_KP_DIVIDE);
        add("keypad.multiply", GLFW_KEY_KP_MULTIPLY);
        add("keypad.subtract", GLFW_KEY_KP_SUBTRACT);
        add("keypad.add", GLFW_KEY_KP_ADD);
        add("keypad.enter", GLFW_KEY_KP_ENTER);
        add("keypad.equal", GLFW_KEY_KP_EQUAL);
        add("space", GLFW_KEY_SPACE);
        add("escape", GLFW_KEY_ESCAPE);
        add("enter", GLFW_KEY_ENTER);
        add("tab", GLFW_KEY_TAB);
        add("backspace", GLFW_KEY_BACKSPACE);
        add("insert", GLFW_KEY_INSERT);
        add("delete", GLFW_KEY_DELETE);
        add("right", GLFW_KEY_RIGHT);
        add("left", GLFW_KEY_LEFT);
        add("down", GLFW_KEY_DOWN);
        add("up", GLFW_KEY_UP);
        add("left.shift", GLFW_KEY_LEFT_SHIFT);
        add("left.control", GLFW_KEY_LEFT_CONTROL);
        add("left.alt", GLFW_KEY_LEFT_ALT);
        add("right.shift", GLFW_KEY_RIGHT_SHIFT);
        add("right.control", GLFW_KEY_RIGHT_CONTROL);
        add("right.alt", GLFW_KEY_RIGHT_ALT);
    }

    private static void add(String name, int code) {
        Key key = new Key("key.keyboard." + name, code);
        BY_NAME.put(key.getName(), key);
        BY_CODE.put(code, key);
    }

    /** getKey(name): the key with that name, e.g. "key.keyboard.g". */
    public static Key m_84851_(String name) {
        Key key = BY_NAME.get(name);
        if (key == null) throw new IllegalArgumentException("Unknown key name: " + name);
        return key;
    }

    /** Host: the key with that GLFW key code. */
    public static Key getKey(int keyCode) {
        Key key = BY_CODE.get(keyCode);
        if (key == null) throw new IllegalArgumentException("Unknown key code: " + keyCode);
        return key;
    }

    public static final class Key {
        private final String name;
        private final int value;

        private Key(String name, int value) {
            this.name = name;
            this.value = value;
        }

        /** getValue: the GLFW key code. */
        public int m_84873_() {
            return value;
        }

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
