// Stand-in for Forge 40's ParallelDispatchEvent: only what scoreext calls, not the real library.
package net.minecraftforge.fml.event.lifecycle;

import java.util.*;
import java.util.concurrent.CompletableFuture;
import net.minecraftforge.eventbus.api.Event;

public class ParallelDispatchEvent extends Event {
    private final List<Runnable> queue = new ArrayList<>();

    /** Queued; the loader runs the queue after the event has been posted. */
    public CompletableFuture<Void> enqueueWork(Runnable work) {
        CompletableFuture<Void> done = new CompletableFuture<>();
        queue.add(() -> {
            work.run();
            done.complete(null);
        });
        return done;
    }

    /** Host: a failure is rethrown. */
    public void runEnqueuedWork() { queue.forEach(Runnable::run); }
}
