// Stand-in for Minecraft 1.18.2's ServerScoreboard: only what scoreext calls, not the real game.
package net.minecraft.server;

import net.minecraft.world.scores.Scoreboard;

/** The server's scoreboard; vanilla's syncing of changes to clients is left out, so the server is not kept. */
public class ServerScoreboard extends Scoreboard {
    public ServerScoreboard(MinecraftServer server) {
    }
}
