// Stand-in for Forge 40's ParallelDispatchEvent: only what scoreext calls, not the real library.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraftforge.eventbus.api.Event;

public class ParallelDispatchEvent extends Event {
    private record Work(Runnable task, CompletableFuture<Void> done) {}

    private final List<Work> queue = new ArrayList<>();

    /** Queued; the loader runs the queue after the event has been posted. */
    public CompletableFuture<Void> enqueueWork(Runnable work) {
        CompletableFuture<Void> done = new CompletableFuture<>();
        queue.add(new Work(work, done));
        return done;
    }

    /** Host: runs the queued work in order; a failure is rethrown after completing its future exceptionally. */
    public void runEnqueuedWork() {
        List<Work> todo = new ArrayList<>(queue);
        queue.clear();
        for (Work w : todo) {
            try {
                w.task.run();
                w.done.complete(null);
            } catch (RuntimeException | Error e) {
                w.done.completeExceptionally(e);
                throw e;
            }
        }
    }
}
