// Stand-in for Minecraft 1.18.2's Screen: only what scoreext calls, not the real game.
package net.minecraft.client.gui.screens;

/** An open GUI screen; the mod only tests Minecraft.f_91080_ against null. */
public abstract class Screen {
}
