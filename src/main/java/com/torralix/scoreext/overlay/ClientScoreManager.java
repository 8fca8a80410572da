/*
 * Holds the client-side score HUD state. toggleHUD flips ScoreOverlay.drawOverlay and reports the
 * new value to the server, and receivedUpdatePacket replaces the cached score list that the
 * overlay reads. The track and logout handlers set the draw flag directly.
 */
package com.torralix.scoreext.overlay;

import com.torralix.scoreext.ScoreboardExtensions;
import com.torralix.scoreext.network.packet.ClientScoreHUDUpdatePacket;
import com.torralix.scoreext.network.packet.HUDPacket;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ClientScoreManager {
    /**
     * Null until the first update packet arrives, and ScoreOverlay skips drawing while it is null.
     */
    static List<Map.Entry<String, Integer>> scores;

    public static void toggleHUD()
    {
        boolean toggled = ScoreOverlay.drawOverlay = !ScoreOverlay.drawOverlay;

        HUDPacket hudPacket = new HUDPacket(toggled);
        ScoreboardExtensions.NETWORK.toServer(hudPacket);
    }

    public static List<Map.Entry<String, Integer>> getLastScores()
    {
        return scores;
    }

    public static void receivedUpdatePacket(ClientScoreHUDUpdatePacket msg)
    {
        String[] objectives = msg.getNames();
        int[] scores = msg.getScores();

        ClientScoreManager.scores = new ArrayList<>(objectives.length);
        int count = msg.getCount();

        // Reads count entries, so count must not exceed either array's length, and Map.entry
        // rejects a null name.
        for(int i = 0; i < count; i++)
        {
            ClientScoreManager.scores.add(Map.entry(objectives[i], scores[i]));
        }
    }

    public static void receivedTrackPacket(boolean tracked)
    {
        ScoreOverlay.drawOverlay = tracked;
    }

    public static void onClientLoggedOut()
    {
        ScoreOverlay.drawOverlay = false;
    }
}
