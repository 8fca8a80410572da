// Stand-in for Forge 40's ForgeIngameGui: only what scoreext calls, not the real library.
package net.minecraftforge.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;

/** The HUD that draws the registered overlays; the vanilla elements draw nothing here. */
public class ForgeIngameGui extends Gui {
    public static final IIngameOverlay HOTBAR_ELEMENT = OverlayRegistry.registerOverlayTop("Hotbar", (gui, ps, pt, w, h) -> {});
    public static final IIngameOverlay CROSSHAIR_ELEMENT = OverlayRegistry.registerOverlayTop("Crosshairs", (gui, ps, pt, w, h) -> {});
    public static final IIngameOverlay BOSS_HEALTH_ELEMENT = OverlayRegistry.registerOverlayTop("Boss Health", (gui, ps, pt, w, h) -> {});
    public static final IIngameOverlay CHAT_PANEL_ELEMENT = OverlayRegistry.registerOverlayTop("Chat History", (gui, ps, pt, w, h) -> {});
    public static final IIngameOverlay PLAYER_LIST_ELEMENT = OverlayRegistry.registerOverlayTop("Player List", (gui, ps, pt, w, h) -> {});
    public ForgeIngameGui(Minecraft minecraft) { super(minecraft); }

    /** Host: forces the vanilla elements to be registered. */
    static void bootstrap() {}
}
