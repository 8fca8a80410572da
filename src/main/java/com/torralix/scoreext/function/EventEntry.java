/*
 * Holds one named function event: its type, its "scoreext" resource id, the command functions
 * bound to it and a de-duplicated queue of player UUIDs waiting for it. Players are pushed by the
 * add methods and popped from the end, so the queue behaves last-in, first-out.
 */
package com.torralix.scoreext.function;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import net.minecraft.commands.CommandFunction;
import net.minecraft.resources.ResourceLocation;

public class EventEntry {

    public final EventType eventType;
    /**
     * Pending players, kept free of duplicates by the add methods.
     */
    public final ArrayList<UUID> players = new ArrayList<>();
    /**
     * Starts empty and is replaced wholesale on function reload, so readers should not keep the
     * old list.
     */
    public List<CommandFunction> functions = ImmutableList.of();
    public final ResourceLocation EVENT_ID;

    public EventEntry(EventType type, String id) {
        this.eventType = type;
        EVENT_ID = new ResourceLocation("scoreext", id);
    }

    public boolean hasEmptyCache() {
        return players.size() == 0;
    }

    public UUID getFromCache() {
        // Removes the most recently added UUID. On an empty list this throws
        // IndexOutOfBoundsException, so check hasEmptyCache first.
        return players.remove(players.size() - 1);
    }

    public void addAllToCache(List<UUID> list) {
        for (UUID uuid : list) {
            // The contains check is a linear scan, so adding n UUIDs costs O(n·size).
            if (!players.contains(uuid)) {
                players.add(uuid);
            }
        }
    }

    public void addToCache(UUID uuid) {
        if (!players.contains(uuid)) {
            players.add(uuid);
        }
    }

    public static EventEntry createEntry(EventType type, String id) {
        return new EventEntry(type, id);
    }

    public static EventEntry createPlayerEntry(EventType type) {
        // For example, JOIN yields the id scoreext:player_join.
        return new EventEntry(type, "player_" + type.name().toLowerCase(Locale.ROOT));
    }
    
}
