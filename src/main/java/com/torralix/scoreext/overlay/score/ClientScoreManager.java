package com.torralix.scoreext.overlay.score;

import com.torralix.scoreext.ScoreboardExtensions;
import com.torralix.scoreext.config.PersistentPlayerData;
import com.torralix.scoreext.network.packet.ClientScoreHUDUpdatePacket;
import com.torralix.scoreext.network.packet.ScoreHUDRequestTrackingPacket;
import com.torralix.scoreext.network.packet.ScoreHUDSyncPacket;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

/**
 * Sends and receives network packets regarding the score hud.
 */
public class ClientScoreManager {

    /**
     * Cached last received scores.
     */
    private static final List<ScoreEntry> scoreList = new ArrayList<>();

    /**
     * Will be true when a new score packet has been received.
     * Is reset when the scores are read with 'getLastScores(true)'.
     */
    private static boolean dirty = false;
    /**
     * Prevent from sending multiple track packets before getting a response.
     */
    private static boolean expectingTrackPacket = false;

    private static long lastSync = 0;

    /**
     * Toggle the scoreboard HUD on or off. This also tells the server to start/stop sending score packets.
     */
    public static void toggleHUD() {
        // Asks for the opposite of the current state. overlayEnabled itself changes only when the
        // server answers in receivedTrackPacket.
        sendTrackRequest(!ScoreOverlay.INSTANCE.overlayEnabled);
    }

    /**
     * Send the tracking packet to allow receiving updates.
     *
     * @param track True if toggling on, false if toggling off.
     */
    private static void sendTrackRequest(boolean track) {
        // Only one request may be in flight. The flag clears on the server's answer or at logout,
        // so presses before then are dropped.
        if (!expectingTrackPacket) {
            expectingTrackPacket = true;
            ScoreboardExtensions.NETWORK.toServer(new ScoreHUDRequestTrackingPacket(track));
        }
    }

    /**
     * Reads if a fresh update packet was received.
     * @return True if a new update packet was received.
     */
    public static boolean hasUpdated() {
        return dirty;
    }

    /**
     * Returns the cached list itself, not a copy, so edits made by the caller last until the next
     * update packet replaces it.
     */
    public static List<ScoreEntry> getLastScores(boolean resetDirtyFlag) {
        if (resetDirtyFlag) {
            dirty = false;
        }

        return scoreList;
    }

    public static void receivedUpdatePacket(ClientScoreHUDUpdatePacket msg) {
        String[] names = msg.getNames();
        Component[] displayNames = msg.getDisplayNames();
        int[] newScores = msg.getScores();

        // Each update packet replaces the whole list and entries are never merged. All three
        // arrays must hold at least count elements.
        scoreList.clear();

        int count = msg.getCount();
        for (int i = 0; i < count; i++) {
            scoreList.add(new ScoreEntry(names[i], displayNames[i], newScores[i]));
        }

        dirty = true;
    }

    public static void receivedTrackPacket(boolean tracked) {
        ScoreOverlay.INSTANCE.overlayEnabled = tracked;
        expectingTrackPacket = false;
    }

    public static void receivedSyncPacket(PersistentPlayerData pData) {
        ScoreOverlay.INSTANCE.handleLoginSync(pData);
    }

    public static void onClientLoggedOut() {
        // Clearing the pending flag lets the next session send a track request even if the last
        // one was never answered.
        expectingTrackPacket = false;
        dirty = false;
        scoreList.clear();

        ScoreOverlay.INSTANCE.resetSettings();
    }

    /**
     * Sends the full filter list, so an empty list clears every filter on the receiving side.
     */
    public static void sendSyncFiltersPacket(List<String> filterList) {
        ScoreHUDSyncPacket syncPacket = new ScoreHUDSyncPacket(filterList);
        ScoreboardExtensions.NETWORK.toServer(syncPacket);
    }

    public static void sendSyncFiltersAddPacket(String filter) {
        ScoreHUDSyncPacket syncPacket = new ScoreHUDSyncPacket(ScoreHUDSyncPacket.SyncAction.FILTER_ADDED, filter);
        ScoreboardExtensions.NETWORK.toServer(syncPacket);
    }

    public static void sendSyncFiltersRemovePacket(String filter) {
        ScoreHUDSyncPacket syncPacket = new ScoreHUDSyncPacket(ScoreHUDSyncPacket.SyncAction.FILTER_REMOVED, filter);
        ScoreboardExtensions.NETWORK.toServer(syncPacket);
    }

    public static void sendSyncScrollIndex(int scrollIndex) {
        ScoreHUDSyncPacket syncPacket = new ScoreHUDSyncPacket(ScoreHUDSyncPacket.SyncAction.SCROLL_INDEX, scrollIndex);
        ScoreboardExtensions.NETWORK.toServer(syncPacket);
    }

    public static void sendSyncSortingMode(int sortMode) {
        ScoreHUDSyncPacket syncPacket = new ScoreHUDSyncPacket(ScoreHUDSyncPacket.SyncAction.SORTING, sortMode);
        ScoreboardExtensions.NETWORK.toServer(syncPacket);
    }

}
