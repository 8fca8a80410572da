/*
 * Listens for key input at highest priority and, when the score HUD key binding reports
 * activation, flips the client score HUD through ClientScoreManager.toggleHUD.
 */
package com.torralix.scoreext.handler;

import com.torralix.scoreext.client.KeyBinding;
import com.torralix.scoreext.overlay.score.ClientScoreManager;

import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class KeyInputHandler {

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onKeyInput(InputEvent.KeyInputEvent event) {
        if (KeyBinding.mapHudScore.m_90859_()) {
            ClientScoreManager.toggleHUD();
        }
    }
}
