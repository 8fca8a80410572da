// Stand-in for Minecraft 1.18.2's MouseHandler: only what scoreext calls, not the real game.
package net.minecraft.client;

public class MouseHandler {
    private final Minecraft minecraft;
    private double xpos, ypos; // screen px
    private boolean mouseGrabbed;

    public MouseHandler(Minecraft minecraft) { this.minecraft = minecraft; }

    public double m_91589_() { return xpos; }
    public double m_91594_() { return ypos; }

    public void m_91601_() { // grabMouse; closes any screen, as vanilla
        if (!mouseGrabbed) {
            mouseGrabbed = true;
            minecraft.setScreen(null);
        }
    }

    public void m_91602_() { mouseGrabbed = false; } // releaseMouse

    public void setPos(double x, double y) { xpos = x; ypos = y; } // Host

    public boolean isMouseGrabbed() { return mouseGrabbed; }
}
