// Stand-in for Forge 40's ServerLifecycleHooks: only what scoreext calls, not the real library.
package net.minecraftforge.server;

import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks {
    private static volatile MinecraftServer currentServer;

    public static MinecraftServer getCurrentServer() { return currentServer; }

    public static void setServer(MinecraftServer server) { currentServer = server; }
}
