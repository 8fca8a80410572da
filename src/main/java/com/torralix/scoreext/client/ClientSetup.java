/*
 * During client setup, adds the score HUD overlay under the id "scorehud" just below the chat
 * panel, then builds and registers the mod's key mappings.
 */
package com.torralix.scoreext.client;

import com.torralix.scoreext.overlay.score.ScoreOverlay;

import net.minecraftforge.client.gui.ForgeIngameGui;
import net.minecraftforge.client.gui.OverlayRegistry;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public class ClientSetup {
    @SubscribeEvent
    public static void onFMLClientSetup(FMLClientSetupEvent event) {
        OverlayRegistry.registerOverlayBelow(ForgeIngameGui.CHAT_PANEL_ELEMENT, "scorehud", ScoreOverlay.INSTANCE);
        KeyBinding.init();
    }
}
