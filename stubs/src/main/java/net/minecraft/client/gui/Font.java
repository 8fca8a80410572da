// Stand-in for Minecraft 1.18.2's Font: only what scoreext calls, not the real game.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.network.chat.*;
import standin.ClientHost;

// A fixed-width font: every character is 6 px wide, lines are 9 px high.
public class Font {
    public final int f_92710_ = 9;

    public int m_92895_(String text) { return 6 * text.length(); }
    public int m_92852_(FormattedText text) { return m_92895_(text.getString()); }

    public int m_92883_(PoseStack poseStack, String text, float x, float y, int color) { // draw
        ClientHost.record(new ClientHost.Text(text, x, y, color));
        return (int) x + m_92895_(text);
    }

    public int m_92889_(PoseStack poseStack, Component text, float x, float y, int color) { return m_92883_(poseStack, text.getString(), x, y, color); }
}
