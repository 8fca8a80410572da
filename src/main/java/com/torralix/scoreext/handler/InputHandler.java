/*
 * Routes raw key, scroll and mouse-button input to ScoreOverlay at highest priority while f_91080_
 * is null. Whenever f_91080_ is set, it calls exitEditMode instead.
 */
package com.torralix.scoreext.handler;

import com.torralix.scoreext.mixin.KeyMappingAllAccessor;
import com.torralix.scoreext.overlay.score.ScoreOverlay;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.settings.KeyModifier;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class InputHandler {

    /**
     * HIGHEST priority lets the overlay see the input before other listeners on the Forge bus.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onKeyInput(InputEvent.KeyInputEvent event) {
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91080_ == null) {
            int action = event.getAction();
            int keyCode = event.getKey();
            // When the overlay reports the key as handled, the first key mapping bound to the same
            // key code with no modifier has m_90859_ invoked. Only the first match is touched, and
            // this event is never cancelled.
            if (ScoreOverlay.INSTANCE.handleKey(keyCode, action)) {
                KeyMappingAllAccessor.getValues().values().stream()
                        .filter(m -> m.getKey().m_84873_() == keyCode && m.getKeyModifier() == KeyModifier.NONE)
                        .findFirst().ifPresent(KeyMapping::m_90859_);
            }
        } else {
            ScoreOverlay.INSTANCE.exitEditMode();
        }
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onMouseScroll(InputEvent.MouseScrollEvent event) {
        if (Minecraft.m_91087_().f_91080_ == null) {
            // Cancelling a handled scroll keeps listeners that do not receive cancelled events
            // from also acting on it.
            if (ScoreOverlay.INSTANCE.handleScrollWheel(event.getScrollDelta())) {
                event.setCanceled(true);
            }
        } else {
            ScoreOverlay.INSTANCE.exitEditMode();
        }
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onRawMouse(InputEvent.RawMouseEvent event) {
        if (Minecraft.m_91087_().f_91080_ == null) {
            // The button and action are passed unchanged; the event is cancelled only when the
            // overlay consumes them.
            if (ScoreOverlay.INSTANCE.handleMouseClick(event.getButton(), event.getAction())) {
                event.setCanceled(true);
            }
        } else {
            ScoreOverlay.INSTANCE.exitEditMode();
        }
    }

}
