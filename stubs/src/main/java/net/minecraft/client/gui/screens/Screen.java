// Stand-in for Minecraft 1.18.2's Screen: only what scoreext calls, not the real game.
package net.minecraft.client.gui.screens;

public abstract class Screen {
}
