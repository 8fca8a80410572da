// Stand-in for Forge 40's OverlayRegistry: only what scoreext calls, not the real library.
package net.minecraftforge.client.gui;

import java.util.ArrayList;
import java.util.List;

/** Overlays in draw order: the first is drawn first (bottom), the last on top. */
public class OverlayRegistry {
    private record Entry(String name, IIngameOverlay overlay) {}

    private static final List<Entry> ORDER = new ArrayList<>();

    public static IIngameOverlay registerOverlayTop(String displayName, IIngameOverlay overlay) { return insert(null, 1, displayName, overlay); }

    public static IIngameOverlay registerOverlayBottom(String displayName, IIngameOverlay overlay) { return insert(null, 0, displayName, overlay); }

    public static IIngameOverlay registerOverlayAbove(IIngameOverlay other, String displayName, IIngameOverlay overlay) { return insert(other, 1, displayName, overlay); }

    public static IIngameOverlay registerOverlayBelow(IIngameOverlay other, String displayName, IIngameOverlay overlay) { return insert(other, 0, displayName, overlay); }

    /** Host: the overlays to draw, in order. */
    public static synchronized List<IIngameOverlay> orderedOverlays() {
        ForgeIngameGui.bootstrap();
        return ORDER.stream().map(Entry::overlay).toList();
    }

    /** Puts overlay right below (after = 0) or above (1) other; with no other, at the bottom or top. */
    private static synchronized IIngameOverlay insert(IIngameOverlay other, int after, String displayName, IIngameOverlay overlay) {
        ForgeIngameGui.bootstrap();
        ORDER.removeIf(e -> e.overlay == overlay);
        int i = after * ORDER.size();
        if (other != null) {
            i = ORDER.stream().map(Entry::overlay).toList().indexOf(other);
            if (i < 0) throw new IllegalArgumentException("Overlay is not registered: " + other);
            i += after;
        }
        ORDER.add(i, new Entry(displayName, overlay));
        return overlay;
    }
}
