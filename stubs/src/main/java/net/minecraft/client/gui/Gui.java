// Stand-in for Minecraft 1.18.2's Gui: only what scoreext calls, not the real game.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class Gui extends GuiComponent {
    protected final Minecraft minecraft;

    public Gui(Minecraft minecraft) { this.minecraft = minecraft; }
}
