// Stand-in for Minecraft 1.18.2's TicketType: only what scoreext calls, not the real game.
package net.minecraft.server.level;

public class TicketType<T> {
    public static final TicketType<Integer> f_9448_ = new TicketType<>(); // POST_TELEPORT
}
