// Stand-in for Minecraft 1.18.2's GameType: only what scoreext calls, not the real game.
package net.minecraft.world.level;

public enum GameType { SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR }
