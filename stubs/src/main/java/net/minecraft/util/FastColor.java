// Stand-in for Minecraft 1.18.2's FastColor: only what scoreext calls, not the real game.
package net.minecraft.util;

public class FastColor {
    public static class ARGB32 {
        public static int m_13660_(int a, int r, int g, int b) { return a << 24 | r << 16 | g << 8 | b; } // color
    }
}
