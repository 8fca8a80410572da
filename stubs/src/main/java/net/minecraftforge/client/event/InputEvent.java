// Stand-in for Forge 40's InputEvent: only what scoreext calls, not the real library.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public class InputEvent extends Event {
    /** A GLFW key event, posted after the key mappings saw it. */
    public static class KeyInputEvent extends InputEvent {
        private final int key;
        private final int scanCode;
        private final int action;
        private final int modifiers;

        public KeyInputEvent(int key, int scanCode, int action, int modifiers) {
            this.key = key;
            this.scanCode = scanCode;
            this.action = action;
            this.modifiers = modifiers;
        }

        public int getKey() { return key; }
        public int getScanCode() { return scanCode; }
        public int getAction() { return action; }
        public int getModifiers() { return modifiers; }
    }

    @Cancelable
    public static class MouseScrollEvent extends InputEvent {
        private final double scrollDelta;

        public MouseScrollEvent(double scrollDelta) { this.scrollDelta = scrollDelta; }
        public double getScrollDelta() { return scrollDelta; }
    }

    /** A GLFW mouse button event; cancelling keeps it from the game. */
    @Cancelable
    public static class RawMouseEvent extends InputEvent {
        private final int button;
        private final int action;
        private final int mods;

        public RawMouseEvent(int button, int action, int mods) {
            this.button = button;
            this.action = action;
            this.mods = mods;
        }

        public int getButton() { return button; }
        public int getAction() { return action; }
        public int getMods() { return mods; }
    }
}
