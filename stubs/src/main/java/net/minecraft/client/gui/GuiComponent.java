// Stand-in for Minecraft 1.18.2's GuiComponent: only what scoreext calls, not the real game.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import standin.ClientHost;

public abstract class GuiComponent {
    public static void m_93172_(PoseStack poseStack, int x1, int y1, int x2, int y2, int argb) { // fill, corners ordered like vanilla
        ClientHost.record(new ClientHost.Fill(Math.min(x1, x2), Math.min(y1, y2), Math.max(x1, x2), Math.max(y1, y2), argb));
    }
}
