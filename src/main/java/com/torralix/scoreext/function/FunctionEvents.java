/*
 * Keeps a static registry of player event entries, queues player UUIDs on the entry for a given
 * EventType, and refreshes each entry's bound functions after a function reload. Entries are found
 * by list position, so the order in the static block is the lookup table.
 */
package com.torralix.scoreext.function;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.ServerFunctionLibrary;

public class FunctionEvents {

    /**
     * Filled once at class load; the position of each entry must equal the getIndex value of its
     * EventType.
     */
    private static ArrayList<EventEntry> entries = new ArrayList<>();
    static {
        entries.add(EventEntry.createPlayerEntry(EventType.JOIN));
        entries.add(EventEntry.createPlayerEntry(EventType.LOAD));
        entries.add(EventEntry.createPlayerEntry(EventType.RESPAWN));
        entries.add(EventEntry.createPlayerEntry(EventType.END_CONQUERED));
        entries.add(EventEntry.createPlayerEntry(EventType.LEAVE_DIM));
        entries.add(EventEntry.createPlayerEntry(EventType.CANCEL_LEAVE_DIM));
        entries.add(EventEntry.createPlayerEntry(EventType.ENTER_DIM));
        entries.add(EventEntry.createPlayerEntry(EventType.CANCEL_ENTER_DIM));
    }

    public static List<EventEntry> getEntries() {
        // Returns the backing list itself, so any change a caller makes affects every lookup here.
        return entries;
    }

    private static EventEntry getEntry(EventType type) {
        // A positional lookup: if getIndex does not match the insertion order above, events are
        // queued on the wrong entry or an IndexOutOfBoundsException is thrown.
        return entries.get(type.getIndex());
    }

    public static void addAllToCache(List<UUID> list, EventType eventType) {
        getEntry(eventType).addAllToCache(list);
    }

    public static void addToCache(UUID uuid, EventType eventType) {
        getEntry(eventType).addToCache(uuid);
    }

    public static void postReload(ServerFunctionLibrary pReloader) {
        for (EventEntry entry : entries) {
            // Copies the result into an immutable list so later changes in the reloader do not
            // leak into the entry.
            entry.functions = ImmutableList.copyOf(pReloader.m_136097_(entry.EVENT_ID).m_6497_());
        }
    }

}
