/*
 * Keeps a tracked flag for each player, keyed by UUID, and at the end of every server tick sends
 * each tracked online player a ClientScoreHUDUpdatePacket built from that player's scoreboard
 * entries. HUDPacket sets the flag and logout clears it. Players with no entry count as untracked.
 */
package com.torralix.scoreext.overlay;

import com.torralix.scoreext.ScoreboardExtensions;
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
     * Static, so it is shared by all players of the running server. A player who logs out keeps an
     * entry set to false rather than being removed.
     */
    private static HashMap<UUID, Boolean> playerMap = new HashMap<>();

    public static void setTrackedStateForPlayer(ServerPlayer p, boolean toggled)
    {
        playerMap.put(p.m_142081_(), toggled);
    }

    public static boolean getTrackedStateForPlayer(ServerPlayer p)
    {
        return playerMap.getOrDefault(p.m_142081_(), false);
    }

    @SuppressWarnings("unused")
    public static void onTick(TickEvent.ServerTickEvent event) {
        // Only the END phase sends, so each tick produces at most one packet per tracked player.
        if(event.phase == TickEvent.Phase.END) {
            MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
            PlayerList playerList = server.m_6846_();

            if (playerList != null) {
                List<ServerPlayer> players = playerList.m_11314_();
                ServerScoreboard scoreboard = server.m_129896_();

                for (ServerPlayer p : players) {
                    boolean sendUpdate = playerMap.getOrDefault(p.m_142081_(), false);

                    if (sendUpdate) {
                        // The player's objective-to-score map is taken from the server scoreboard,
                        // and its entry set is passed straight to the packet.
                        Map<Objective, Score> scores = scoreboard.m_83483_(p.m_6302_());
                        Set<Map.Entry<Objective, Score>> entries = scores.entrySet();
                        ClientScoreHUDUpdatePacket packet = new ClientScoreHUDUpdatePacket(entries);
                        ScoreboardExtensions.NETWORK.toPlayer(packet, p);
                    }
                }
            }
        }
    }

    public static void onServerPlayerLoggedOut(ServerPlayer player)
    {
        setTrackedStateForPlayer(player, false);
    }

}
