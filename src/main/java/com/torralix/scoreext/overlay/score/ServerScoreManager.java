/*
 * Keeps a per-player tracking flag on the server, keyed by UUID, and at the end of every server
 * tick sends each tracked player the objective scores the scoreboard holds for them. The flag is
 * also written into the player's persistent data. On login sendLoginSyncPacket sends that data to
 * the client and restores the flag, and on logout it is reset to untracked.
 */
package com.torralix.scoreext.overlay.score;

import com.torralix.scoreext.ScoreboardExtensions;
import com.torralix.scoreext.config.PersistentPlayerData;
import com.torralix.scoreext.handler.ServerHandler;
import com.torralix.scoreext.network.packet.ClientScoreHUDSyncPacket;
import com.torralix.scoreext.network.packet.ClientScoreHUDTrackedPacket;
import com.torralix.scoreext.network.packet.ClientScoreHUDUpdatePacket;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.ServerScoreboard;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.Score;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

public class ServerScoreManager {

    /**
     * For each player store if they requested tracking.
     */
    private static HashMap<UUID, TrackedPlayer> playerMap = new HashMap<>();

    /**
     * Changes if the player is tracking the score board.
     *
     * @param p                The player.
     * @param trackKeyAction   The new track state.
     * @param shouldSendPacket Whether to send the new state to the player.
     */
    public static void setTrackedStateForPlayer(ServerPlayer p, boolean trackKeyAction, boolean shouldSendPacket) {
        // Login sync passes false because the sync packet already carries the enabled state to the
        // client.
        if (shouldSendPacket) {
            sendTrackedPacket(p, trackKeyAction);
        }

        PersistentPlayerData pData = ServerHandler.getOrCreatePlayerData(p.m_142081_());
        pData.scoreOverlayEnabled = trackKeyAction;

        // Creates the holder on first use or updates the existing one in place.
        playerMap.compute(p.m_142081_(), (k, v) -> {
            if (v == null) {
                v = new TrackedPlayer(trackKeyAction);
            } else {
                v.tracked = trackKeyAction;
            }
            return v;
        });
    }

    /**
     * Gets the tracking state from a player.
     *
     * @param p The player.
     * @return The tracking state.
     */
    public static TrackedPlayer getTrackedStateForPlayerOrDefault(ServerPlayer p) {
        // An unknown player gets a fresh untracked holder that is not stored, so changes to it are
        // lost.
        return playerMap.getOrDefault(p.m_142081_(), new TrackedPlayer(false));
    }

    public static void sendTrackedPacket(ServerPlayer player, Boolean visible) {
        ClientScoreHUDTrackedPacket clientScoreHUDTrackedPacket = new ClientScoreHUDTrackedPacket(visible);
        ScoreboardExtensions.NETWORK.toPlayer(clientScoreHUDTrackedPacket, player);
    }

    public static void onTick(TickEvent.ServerTickEvent event) {
        // Only the END phase is handled, so updates go out once per tick and not twice.
        if (event.phase != TickEvent.Phase.END) return;

        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        PlayerList playerList = server.m_6846_();

        if (playerList != null) {
            List<ServerPlayer> players = playerList.m_11314_();
            ServerScoreboard scoreboard = server.m_129896_();

            for (ServerPlayer p : players) {
                boolean sendUpdate = getTrackedStateForPlayerOrDefault(p).tracked;

                // A full update is sent every tick while tracked, whether or not any score
                // changed.
                if (sendUpdate) {
                    Map<Objective, Score> scores = scoreboard.m_83483_(p.m_6302_());
                    Set<Map.Entry<Objective, Score>> entries = scores.entrySet();
                    ClientScoreHUDUpdatePacket packet = new ClientScoreHUDUpdatePacket(entries);
                    ScoreboardExtensions.NETWORK.toPlayer(packet, p);
                }
            }
        }

    }

    public static void onServerPlayerLoggedOut(ServerPlayer player) {
        // An existing entry becomes untracked and a missing one stays missing; persistent data is
        // kept, so the next login restores the saved state.
        playerMap.compute(player.m_142081_(), (k, v) -> {
            if (v != null) {
                v = new TrackedPlayer(false);
            }
            return v;
        });
    }

    public static void sendLoginSyncPacket(ServerPlayer player, PersistentPlayerData pData) {
        ClientScoreHUDSyncPacket syncPacket = new ClientScoreHUDSyncPacket(pData);
        ScoreboardExtensions.NETWORK.toPlayer(syncPacket, player);
        ServerScoreManager.setTrackedStateForPlayer(player, pData.scoreOverlayEnabled, false);
    }

}
