// Stand-in for Minecraft 1.18.2's FormattedText: only what scoreext calls, not the real game.
package net.minecraft.network.chat;

public interface FormattedText {
    String getString();
}
