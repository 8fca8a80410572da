/*
 * Clears the client-side score state held by ClientScoreManager when the client player logs out.
 */
package com.torralix.scoreext.handler;

import com.torralix.scoreext.overlay.score.ClientScoreManager;

import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ClientHandler {

    @SubscribeEvent
    public static void onPlayerLoggedOut(ClientPlayerNetworkEvent.LoggedOutEvent evt) {
        ClientScoreManager.onClientLoggedOut();
    }

}
