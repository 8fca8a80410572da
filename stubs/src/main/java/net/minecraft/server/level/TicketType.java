// Stand-in for Minecraft 1.18.2's TicketType: only what scoreext calls, not the real game.
package net.minecraft.server.level;

/** Why a chunk is kept loaded. */
public class TicketType<T> {
    public static final TicketType<Integer> f_9448_ = new TicketType<>("post_teleport"); // POST_TELEPORT

    private final String name;

    public TicketType(String name) { this.name = name; }

    @Override
    public String toString() { return name; }
}
