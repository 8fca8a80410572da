// Stand-in for Forge 40's InputEvent: only what scoreext calls, not the real library.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.*;

public class InputEvent extends Event {
    public static class KeyInputEvent extends InputEvent {
        private final int key;
        private final int action;

        /**
         * Scan code and modifiers are dropped; Forge's event returns them.
         */
        public KeyInputEvent(int key, int scanCode, int action, int modifiers) { this.key = key; this.action = action; }

        public int getKey() { return key; }
        public int getAction() { return action; }
    }

    @Cancelable
    public static class MouseScrollEvent extends InputEvent {
        private final double scrollDelta;

        public MouseScrollEvent(double scrollDelta) { this.scrollDelta = scrollDelta; }
        public double getScrollDelta() { return scrollDelta; }
    }

    @Cancelable
    public static class RawMouseEvent extends InputEvent {
        private final int button;
        private final int action;

        /**
         * Modifiers are dropped; Forge's event returns them.
         */
        public RawMouseEvent(int button, int action, int mods) { this.button = button; this.action = action; }

        public int getButton() { return button; }
        public int getAction() { return action; }
    }
}
