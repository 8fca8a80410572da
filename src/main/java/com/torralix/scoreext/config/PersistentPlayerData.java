/*
 * Stores one player's score overlay settings: an enabled flag, a list of filter strings, a scroll
 * index and a sort mode. It has two formats: toNBT and fromNBT use a compound tag with each filter
 * wrapped in its own compound under "filter", while encode and decode write the fields in a fixed
 * order on a packet buffer. The constructors are private, so instances come from createNew for
 * defaults, fromNBT for saved data or decode for received data.
 */
package com.torralix.scoreext.config;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.FriendlyByteBuf;

public class PersistentPlayerData {
    public boolean scoreOverlayEnabled;
    public List<String> scoreOverlayFilters;
    /**
     * Plain ints with no range checks here; both formats carry them unchanged.
     */
    public int scoreOverlayScrollIndex;
    public int scoreOverlaySorting;

    /**
     * The key names must match those written by toNBT; the filter list is only read when the check
     * on its key passes, otherwise it stays empty.
     */
    private PersistentPlayerData(CompoundTag tag) {
        scoreOverlayEnabled = tag.m_128471_("scoreOverlayEnabled");
        scoreOverlayFilters = new ArrayList<>();
        if (tag.m_128441_("scoreOverlayFilters")) {
            ListTag filters = tag.m_128437_("scoreOverlayFilters", 10);
            // Rows are read by index, so the filters keep their saved order.
            for (int i = 0; i < filters.size(); i++) {
                CompoundTag row = filters.m_128728_(i);
                this.scoreOverlayFilters.add(row.m_128461_("filter"));
            }
        }
        scoreOverlayScrollIndex = tag.m_128451_("scoreOverlayScrollIndex");
        scoreOverlaySorting = tag.m_128451_("scoreOverlaySorting");
    }

    private PersistentPlayerData() {
        scoreOverlayEnabled = false;
        scoreOverlayFilters = new ArrayList<>();
        scoreOverlayScrollIndex = 0;
        scoreOverlaySorting = 0;
    }

    /**
     * Each call builds a fresh tag; filters ["a", "b"] become two rows, {filter:"a"} and
     * {filter:"b"}.
     */
    public CompoundTag toNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128379_("scoreOverlayEnabled", this.scoreOverlayEnabled);
        ListTag filterList = new ListTag();

        for(int j = 0; j < this.scoreOverlayFilters.size(); ++j) {
            CompoundTag row = new CompoundTag();
            row.m_128359_("filter", this.scoreOverlayFilters.get(j));
            filterList.add(row);
        }

        tag.m_128365_("scoreOverlayFilters", filterList);
        tag.m_128405_("scoreOverlayScrollIndex", this.scoreOverlayScrollIndex);
        tag.m_128405_("scoreOverlaySorting", this.scoreOverlaySorting);
        return tag;
    }

    public static PersistentPlayerData fromNBT(CompoundTag tag) {
        return new PersistentPlayerData(tag);
    }

    // Creates data with default values
    public static PersistentPlayerData createNew() {
        return new PersistentPlayerData();
    }

    /**
     * Writes the boolean, then the filter list, then two ints; decode must read them in the same
     * order or every later field misaligns.
     */
    public void encode(FriendlyByteBuf packetBuffer) {
        packetBuffer.writeBoolean(scoreOverlayEnabled);
        packetBuffer.m_178352_(scoreOverlayFilters, FriendlyByteBuf::m_130070_);
        packetBuffer.writeInt(this.scoreOverlayScrollIndex);
        packetBuffer.writeInt(this.scoreOverlaySorting);
    }

    public static PersistentPlayerData decode(FriendlyByteBuf packetBuffer) {
        // Starts from the defaults and then overwrites all four fields from the buffer.
        PersistentPlayerData result = PersistentPlayerData.createNew();
        result.scoreOverlayEnabled = packetBuffer.readBoolean();
        result.scoreOverlayFilters = packetBuffer.m_178371_(NonNullList::m_182647_, FriendlyByteBuf::m_130277_);
        result.scoreOverlayScrollIndex = packetBuffer.readInt();
        result.scoreOverlaySorting = packetBuffer.readInt();
        return result;
    }

}
