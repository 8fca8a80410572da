// Stand-in for Minecraft 1.18.2's ServerPlayerGameMode: only what scoreext calls, not the real game.
package net.minecraft.server.level;

import net.minecraft.world.level.*;

public class ServerPlayerGameMode {
    private GameType gameType = GameType.SURVIVAL;

    public GameType m_9290_() { return gameType; } // getGameModeForPlayer
    public void setGameMode(GameType gameType) { this.gameType = gameType; }
}
