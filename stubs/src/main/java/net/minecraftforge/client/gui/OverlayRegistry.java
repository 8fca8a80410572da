// Stand-in for Forge 40's OverlayRegistry: only what scoreext calls, not the real library.
package net.minecraftforge.client.gui;

import java.util.*;

/** Overlays in draw order: the first is drawn first (bottom), the last on top. */
public class OverlayRegistry {
    private static final List<IIngameOverlay> ORDER = new ArrayList<>();

    public static IIngameOverlay registerOverlayTop(String displayName, IIngameOverlay overlay) { return insert(null, overlay); }
    public static IIngameOverlay registerOverlayBelow(IIngameOverlay other, String displayName, IIngameOverlay overlay) { return insert(other, overlay); }

    public static synchronized List<IIngameOverlay> orderedOverlays() { return List.copyOf(ORDER); }

    private static synchronized IIngameOverlay insert(IIngameOverlay other, IIngameOverlay overlay) {
        ORDER.removeIf(o -> o == overlay);
        ORDER.add(other == null ? ORDER.size() : ORDER.indexOf(other), overlay);
        return overlay;
    }
}
