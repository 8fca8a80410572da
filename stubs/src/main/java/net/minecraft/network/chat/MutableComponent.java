// Stand-in for Minecraft 1.18.2's MutableComponent: only what scoreext calls, not the real game.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public interface MutableComponent extends Component {
    MutableComponent m_7220_(Component sibling); // append: adds a sibling, returns this

    MutableComponent m_130940_(ChatFormatting format); // withStyle: a color replaces the previous one; RESET clears
}
