// Stand-in for Minecraft 1.18.2's ServerScoreboard: only what scoreext calls, not the real game.
package net.minecraft.server;

import net.minecraft.world.scores.*;

public class ServerScoreboard extends Scoreboard { // vanilla's syncing to clients is left out
}
