// Stand-in for Minecraft 1.18.2's ServerScoreboard: only what scoreext calls, not the real game.
package net.minecraft.server;

import net.minecraft.world.scores.Scoreboard;

public class ServerScoreboard extends Scoreboard {
    public ServerScoreboard(MinecraftServer server) {
    }
}
