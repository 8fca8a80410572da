// Stand-in for Minecraft 1.18.2's MutableComponent: only what scoreext calls, not the real game.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public interface MutableComponent extends Component {
    MutableComponent m_7220_(Component sibling); // append

    MutableComponent m_130940_(ChatFormatting format); // withStyle: a color replaces the old one; RESET clears
}
