// Stand-in for Minecraft 1.18.2's BossEvent: only what scoreext calls, not the real game.
package net.minecraft.world;

import net.minecraft.network.chat.*;

public abstract class BossEvent {
    public enum BossBarColor { PINK, BLUE, RED, GREEN, YELLOW, PURPLE, WHITE }

    public enum BossBarOverlay { PROGRESS, NOTCHED_6, NOTCHED_10, NOTCHED_12, NOTCHED_20 }

    private Component name;
    private float progress = 1.0F;
    private BossBarColor color;
    private BossBarOverlay overlay;

    /**
     * Takes no UUID, unlike Minecraft's BossEvent, which carries an id and darken, music and fog
     * flags.
     */
    protected BossEvent(Component name, BossBarColor color, BossBarOverlay overlay) { this.name = name; this.color = color; this.overlay = overlay; }

    public void m_6456_(Component name) { this.name = name; } // setName
    public void m_6451_(BossBarColor color) { this.color = color; } // setColor
    public void m_5648_(BossBarOverlay overlay) { this.overlay = overlay; } // setOverlay
    public void setProgress(float progress) { this.progress = progress; }

    public Component getName() { return name; }
    public float getProgress() { return progress; }
    public BossBarColor getColor() { return color; }
    public BossBarOverlay getOverlay() { return overlay; }
}
