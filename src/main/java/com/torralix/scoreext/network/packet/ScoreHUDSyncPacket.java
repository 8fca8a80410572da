/*
 * Sends one change to a player's score overlay settings to the server, where it is applied to that
 * player's PersistentPlayerData. A SyncAction picks which payload travels: a list of filter
 * strings for the three filter actions, or a single int for scroll index or sorting. encode and
 * decode both switch on the action to write and read only that payload, so the action must stay
 * first on the wire. The handler also copies the player's current tracked state into the stored
 * data before it applies the change.
 */
package com.torralix.scoreext.network.packet;

import com.torralix.scoreext.config.PersistentPlayerData;
import com.torralix.scoreext.handler.ServerHandler;
import com.torralix.scoreext.network.NetworkManager;
import com.torralix.scoreext.overlay.score.ServerScoreManager;
import com.torralix.scoreext.overlay.score.TrackedPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class ScoreHUDSyncPacket implements NetworkManager.INetworkPacket {

    /**
     * The action is serialised ahead of the payload, and decode relies on it to know what follows.
     */
    public enum SyncAction {
        FILTER_SET(1),
        FILTER_ADDED(2),
        FILTER_REMOVED(3),
        SCROLL_INDEX(4),
        SORTING(5);

        private final int index;

        SyncAction(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }
    }

    private SyncAction syncAction;

    /**
     * Set only for the filter actions; for FILTER_ADDED and FILTER_REMOVED it holds the single
     * string being added or removed.
     */
    private List<String> scoreOverlayFilters;

    private int scoreOverlayScrollIndex;
    private int scoreOverlaySorting;

    public ScoreHUDSyncPacket() {

    }

    public ScoreHUDSyncPacket(List<String> scoreOverlayFilters) {
        this.syncAction = SyncAction.FILTER_SET;
        this.scoreOverlayFilters = scoreOverlayFilters;
    }

    /**
     * Only SCROLL_INDEX and SORTING store newValue; with any other action the int is discarded.
     */
    public ScoreHUDSyncPacket(SyncAction syncAction, int newValue) {
        this.syncAction = syncAction;
        if (syncAction == SyncAction.SCROLL_INDEX) {
            this.scoreOverlayScrollIndex = newValue;
        } else if (syncAction == SyncAction.SORTING) {
            this.scoreOverlaySorting = newValue;
        }
    }

    /**
     * Only the two single-filter actions keep newValue, wrapped in a one-element list.
     */
    public ScoreHUDSyncPacket(SyncAction syncAction, String newValue) {
        this.syncAction = syncAction;
        if (syncAction == SyncAction.FILTER_ADDED || syncAction == SyncAction.FILTER_REMOVED) {
            this.scoreOverlayFilters = new ArrayList<>();
            this.scoreOverlayFilters.add(newValue);
        }
    }

    @Override
    public void encode(Object msg, FriendlyByteBuf packetBuffer) {
        ScoreHUDSyncPacket syncPacket = (ScoreHUDSyncPacket) msg;

        boolean writeFilters = false;
        boolean writeScrollIndex = false;
        boolean writeSorting = false;

        // For FILTER_ADDED with "kills" the buffer holds the action, the int 1, then the string;
        // for SORTING with 2 it holds the action, then the int 2.
        packetBuffer.m_130068_(syncPacket.syncAction);
        switch (syncPacket.syncAction) {
            case FILTER_SET:
            case FILTER_ADDED:
            case FILTER_REMOVED:
                writeFilters = true;
                break;
            case SCROLL_INDEX:
                writeScrollIndex = true;
                break;
            case SORTING:
                writeSorting = true;
                break;
        }

        // Filters go out as a length prefix followed by each string in list order, which decode
        // mirrors with readInt and m_130277_.
        if (writeFilters) {
            int filterLen = syncPacket.scoreOverlayFilters.size();
            packetBuffer.writeInt(filterLen);
            for(int i = 0; i < filterLen; i++) {
                packetBuffer.m_130070_(syncPacket.scoreOverlayFilters.get(i));
            }
        }

        if (writeScrollIndex) {
            packetBuffer.writeInt(syncPacket.scoreOverlayScrollIndex);
        }

        if (writeSorting) {
            packetBuffer.writeInt(syncPacket.scoreOverlaySorting);
        }
    }

    @Override
    public <MESSAGE> MESSAGE decode(FriendlyByteBuf packetBuffer) {
        ScoreHUDSyncPacket result = new ScoreHUDSyncPacket();

        boolean readFilters = false;
        boolean readScrollIndex = false;
        boolean readSorting = false;

        result.syncAction = packetBuffer.m_130066_(SyncAction.class);
        switch (result.syncAction) {
            case FILTER_SET:
            case FILTER_ADDED:
            case FILTER_REMOVED:
                readFilters = true;
                break;
            case SCROLL_INDEX:
                readScrollIndex = true;
                break;
            case SORTING:
                readSorting = true;
                break;
        }

        if (readFilters) {
            int filterLen =packetBuffer.readInt();
            // The initial capacity is clamped between zero and the remaining bytes, so a huge
            // count cannot presize a huge list; a negative count leaves the loop unrun and yields
            // an empty list.
            result.scoreOverlayFilters = new ArrayList<>(Math.max(0, Math.min(filterLen, packetBuffer.readableBytes())));
            for(int i = 0; i < filterLen; i++) {
                result.scoreOverlayFilters.add(packetBuffer.m_130277_());
            }
        }

        if (readScrollIndex) {
            result.scoreOverlayScrollIndex = packetBuffer.readInt();
        }

        if (readSorting) {
            result.scoreOverlaySorting = packetBuffer.readInt();
        }

        return (MESSAGE)result;
    }

    @Override
    public void handle(Object msg, Supplier<NetworkEvent.Context> contextSupplier) {
        contextSupplier.get().enqueueWork(() -> {
            ServerPlayer player = contextSupplier.get().getSender();
            if (player != null) {
                ScoreHUDSyncPacket syncPacket = (ScoreHUDSyncPacket) msg;
                TrackedPlayer trackedPlayer = ServerScoreManager.getTrackedStateForPlayerOrDefault(player);
                PersistentPlayerData pData = ServerHandler.getOrCreatePlayerData(player.m_142081_());
                // Refreshed on every sync, so the stored overlay flag follows the tracked state
                // that ServerScoreManager holds.
                pData.scoreOverlayEnabled = trackedPlayer.tracked;

                switch (syncPacket.syncAction) {
                    case FILTER_SET:
                        // The stored list becomes the decoded list itself, replacing the old one.
                        pData.scoreOverlayFilters = syncPacket.scoreOverlayFilters;
                        break;
                    case FILTER_ADDED:
                        // addAll appends without checking, so adding a filter that is already
                        // present stores it twice.
                        pData.scoreOverlayFilters.addAll(syncPacket.scoreOverlayFilters);
                        break;
                    case FILTER_REMOVED:
                        // removeAll drops every copy of the string, and a filter that is not
                        // present changes nothing.
                        pData.scoreOverlayFilters.removeAll(syncPacket.scoreOverlayFilters);
                        break;
                    case SCROLL_INDEX:
                        pData.scoreOverlayScrollIndex = syncPacket.scoreOverlayScrollIndex;
                        break;
                    case SORTING:
                        pData.scoreOverlaySorting = syncPacket.scoreOverlaySorting;
                        break;
                }
            }
        });
        contextSupplier.get().setPacketHandled(true);
    }
}
