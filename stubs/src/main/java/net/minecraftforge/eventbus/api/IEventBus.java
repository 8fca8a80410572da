// Stand-in for Forge 40's IEventBus: only what scoreext calls, not the real library.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    void register(Object target);

    <T extends Event> void addListener(EventPriority priority, Consumer<T> consumer);

    boolean post(Event event);
}
