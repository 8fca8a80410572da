/*
 * Bridges server lifecycle and player events to the rest of the mod. It feeds ServerScoreManager
 * on login, logout and ticks, queues player UUIDs on FunctionEvents entries, and cancels dimension
 * travel based on entity tags. It also keeps a per-player PersistentPlayerData cache that is read
 * from and written to "<uuid>_se.dat" in the player data directory. The cache is filled by
 * LoadFromFile or getOrCreatePlayerData, written back on SaveToFile and dropped when the server
 * stops.
 */
package com.torralix.scoreext.handler;

import com.torralix.scoreext.ScoreboardExtensions;
import com.torralix.scoreext.config.PersistentPlayerData;
import com.torralix.scoreext.function.EventType;
import com.torralix.scoreext.function.FunctionEvents;
import com.torralix.scoreext.overlay.score.ServerScoreManager;
import com.torralix.scoreext.util.ResourceLocationUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.GameType;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityTravelToDimensionEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ServerHandler {

    /**
     * Entries are never removed on logout; the whole map is cleared only in onServerStopped.
     */
    private static final Map<UUID, PersistentPlayerData> cachedPlayerData = new HashMap<>();

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        // The login sync is sent only if data for this UUID was loaded or created earlier;
        // otherwise nothing is sent.
        PersistentPlayerData pData = cachedPlayerData.get(event.getPlayer().m_142081_());
        if (pData != null) {
            ServerScoreManager.sendLoginSyncPacket((ServerPlayer) event.getPlayer(), pData);
        }
        // Both JOIN and LOAD are queued on every login.
        FunctionEvents.addToCache(event.getPlayer().m_142081_(), EventType.JOIN);
        FunctionEvents.addToCache(event.getPlayer().m_142081_(), EventType.LOAD);
    }

    @SubscribeEvent
    public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        // The cast assumes the logged-out player is always a ServerPlayer.
        ServerScoreManager.onServerPlayerLoggedOut((ServerPlayer) event.getPlayer());
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        ServerScoreManager.onTick(event);
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // A respawn after conquering the End queues END_CONQUERED instead of RESPAWN, never
            // both.
            FunctionEvents.addToCache(event.getPlayer().m_142081_(),
                    event.isEndConquered() ? EventType.END_CONQUERED : EventType.RESPAWN
            );
        }
    }

    @SubscribeEvent
    public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            FunctionEvents.addToCache(player.m_142081_(), EventType.ENTER_DIM);
        }
    }

    @SubscribeEvent
    public static void onEntityTravelToDimension(EntityTravelToDimensionEvent event) {
        Entity entity = event.getEntity();
        ServerPlayer player = null;
        boolean ignoreCancellation = false;
        if (entity instanceof ServerPlayer serverPlayer) {
            player = serverPlayer;
            GameType gameMode = player.f_8941_.m_9290_();
            // Players in creative or spectator mode ignore every cancel tag, so their travel is
            // never cancelled here and they queue LEAVE_DIM.
            if (gameMode == GameType.CREATIVE || gameMode == GameType.SPECTATOR) ignoreCancellation = true;
        }
        // Tags are matched exactly, so the formatted dimension ids must match how the tags were
        // written.
        String leaveDimensionTag = "cancel_leave_dim_" + ResourceLocationUtils.formatTagFriendly(entity.m_183503_().m_46472_().m_135782_());
        String enterDimensionTag = "cancel_enter_dim_" + ResourceLocationUtils.formatTagFriendly(event.getDimension().m_135782_());
        boolean cancelLeave = false;
        boolean cancelEnter = false;
        for (String tag : event.getEntity().m_19880_()) {
            if (!ignoreCancellation) {
                // "cancel_leave_dim" blocks leaving any dimension; the suffixed form blocks
                // leaving only the current one.
                if (tag.equals("cancel_leave_dim") || tag.equals(leaveDimensionTag)) {
                    cancelLeave = true;
                } else if (tag.equals(enterDimensionTag)) {
                    cancelEnter = true;
                }
            }
        }
        // Non-player entities can be stopped by these tags too, but only players queue function
        // events below.
        if (cancelLeave || cancelEnter) event.setCanceled(true);
        if (player != null) {
            // Leave cancellation takes precedence: with both flags set, only CANCEL_LEAVE_DIM is
            // queued.
            if (cancelLeave) {
                FunctionEvents.addToCache(player.m_142081_(), EventType.CANCEL_LEAVE_DIM);
            } else if (cancelEnter) {
                FunctionEvents.addToCache(player.m_142081_(), EventType.CANCEL_ENTER_DIM);
            } else {
                FunctionEvents.addToCache(player.m_142081_(), EventType.LEAVE_DIM);
            }
        }
    }

    @SubscribeEvent
    public static void onServerStopped(ServerStoppedEvent event) {
        // Clearing here keeps data from one server run from carrying into the next run in the same
        // process.
        cachedPlayerData.clear();
    }

    @SubscribeEvent
    public static void onSaveToFile(PlayerEvent.SaveToFile event) {
        UUID playerID = event.getPlayer().m_142081_();
        PersistentPlayerData data = cachedPlayerData.get(playerID);
        // Only players with a cache entry get a file written; others are skipped silently.
        if (data != null) {
            CompoundTag nbtData = data.toNBT();
            File file = new File(event.getPlayerDirectory(), playerID + "_se.dat");
            try (FileOutputStream fileStream = new FileOutputStream(file)) {
                NbtIo.m_128947_(nbtData, fileStream);
            } catch (IOException e) {
                ScoreboardExtensions.logError("Error while saving player state" + e);
            }
        }
    }

    @SubscribeEvent
    public static void onLoadFromFile(PlayerEvent.LoadFromFile event) {
        UUID playerID = event.getPlayer().m_142081_();
        File playerFile = new File(event.getPlayerDirectory(), playerID + "_se.dat");
        // A missing file leaves the cache untouched for this player.
        if (playerFile.exists()) {
            try (FileInputStream fileinputstream = new FileInputStream(playerFile)) {
                CompoundTag fileData = NbtIo.m_128939_(fileinputstream);
                PersistentPlayerData playerData = PersistentPlayerData.fromNBT(fileData);
                cachedPlayerData.put(playerID, playerData);
            } catch (Exception e) {
                ScoreboardExtensions.logError("Error while loading player state" + e);
            }
        }
    }

    public static PersistentPlayerData getOrCreatePlayerData(UUID id) {
        // Returns the stored instance, creating and storing a new one when none exists. Changes
        // callers make to it are written by the next SaveToFile for that player.
        return cachedPlayerData.compute(id, (k, v) -> v == null ? PersistentPlayerData.createNew() : v);
    }

}
