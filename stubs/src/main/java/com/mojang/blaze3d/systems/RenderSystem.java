// Stand-in for Minecraft 1.18.2's RenderSystem: only what scoreext calls, not the real game.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    private static boolean depthTest = true;

    public static void m_69465_() { depthTest = false; }
    public static void m_69482_() { depthTest = true; }
}
