// Stand-in for Forge 40's ForgeIngameGui: only what scoreext calls, not the real library.
package net.minecraftforge.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;

/** The HUD that draws the registered overlays; the vanilla elements draw nothing here. */
public class ForgeIngameGui extends Gui {
    public static final IIngameOverlay CHAT_PANEL_ELEMENT = OverlayRegistry.registerOverlayTop("Chat History", (gui, ps, pt, w, h) -> {});
    public ForgeIngameGui(Minecraft minecraft) { super(minecraft); }
}
