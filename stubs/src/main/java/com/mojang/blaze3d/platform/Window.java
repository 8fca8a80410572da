// Stand-in for Minecraft 1.18.2's Window: only what scoreext calls, not the real game.
package com.mojang.blaze3d.platform;

public final class Window {
    private final int screenWidth;
    private final int screenHeight;
    private final int guiScale;

    public Window(int screenWidth, int screenHeight, int guiScale) {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.guiScale = guiScale;
    }

    public int m_85443_() { return screenWidth; }
    public int m_85444_() { return screenHeight; }
    public int m_85445_() { return (screenWidth + guiScale - 1) / guiScale; } // GUI width, rounded up
    public int m_85446_() { return (screenHeight + guiScale - 1) / guiScale; }
}
