// Stand-in for Minecraft 1.18.2's ServerChunkCache: only what scoreext calls, not the real game.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.world.level.*;

public class ServerChunkCache {
    public record Ticket(TicketType<?> type, ChunkPos pos, int distance, Object value) {}

    private final List<Ticket> tickets = new ArrayList<>();

    public <T> void m_8387_(TicketType<T> type, ChunkPos pos, int distance, T value) { tickets.add(new Ticket(type, pos, distance, value)); } // addRegionTicket
    public List<Ticket> tickets() { return tickets; }
}
