// Stand-in for Forge 40's ClientPlayerNetworkEvent: only what scoreext calls, not the real library.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class ClientPlayerNetworkEvent extends Event {
    public static class LoggedOutEvent extends ClientPlayerNetworkEvent {}
}
