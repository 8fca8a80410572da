// Stand-in for Forge 40's ServerStoppedEvent: only what scoreext calls, not the real library.
package net.minecraftforge.event.server;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.eventbus.api.Event;

public class ServerStoppedEvent extends Event {
    public ServerStoppedEvent(MinecraftServer server) {}
}
