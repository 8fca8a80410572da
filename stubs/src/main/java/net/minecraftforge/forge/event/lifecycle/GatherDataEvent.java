// Stand-in for Forge 40's GatherDataEvent: only what scoreext calls, not the real library.
package net.minecraftforge.forge.event.lifecycle;

import net.minecraft.data.DataGenerator;
import net.minecraftforge.eventbus.api.Event;

public class GatherDataEvent extends Event {
    private final DataGenerator generator;
    private final boolean includeServer;
    private final boolean includeClient;

    public GatherDataEvent(DataGenerator generator, boolean includeServer, boolean includeClient) {
        this.generator = generator;
        this.includeServer = includeServer;
        this.includeClient = includeClient;
    }

    public DataGenerator getGenerator() { return generator; }
    public boolean includeServer() { return includeServer; }
    public boolean includeClient() { return includeClient; }
}
