// Stand-in for Forge 40's TickEvent: only what scoreext calls, not the real library.
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.LogicalSide;

public class TickEvent extends Event {
    public final LogicalSide side;
    public final Phase phase;

    public TickEvent(LogicalSide side, Phase phase) {
        this.side = side;
        this.phase = phase;
    }

    public enum Phase {
        START, END
    }

    /** Posted at START and at END of every server tick. */
    public static class ServerTickEvent extends TickEvent {
        public ServerTickEvent(Phase phase) { super(LogicalSide.SERVER, phase); }
    }
}
