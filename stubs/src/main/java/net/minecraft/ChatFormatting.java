// Stand-in for Minecraft 1.18.2's ChatFormatting: only what scoreext calls, not the real game.
package net.minecraft;

import java.util.Locale;
import javax.annotation.Nullable;

public enum ChatFormatting {
    BLACK('0'), DARK_BLUE('1'), DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'),
    DARK_GRAY('8'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'), WHITE('f'),
    OBFUSCATED('k'), BOLD('l'), STRIKETHROUGH('m'), UNDERLINE('n'), ITALIC('o'), RESET('r');

    private final char code;

    ChatFormatting(char code) { this.code = code; }

    public boolean isColor() { return ordinal() < 16; }
    public boolean isFormat() { return !isColor() && this != RESET; }
    public String getName() { return name().toLowerCase(Locale.ROOT); }

    @Override public String toString() { return "§" + code; }

    // Host
    public static String stripFormatting(String text) { return text.replaceAll("(?i)§[0-9a-fk-or]", ""); }

    /**
     * Exact lower-case names only; the game also ignores case and non-letters, so "DARK_RED"
     * matches there.
     */
    @Nullable public static ChatFormatting getByName(String name) {
        for (ChatFormatting f : values()) if (f.getName().equals(name)) return f;
        return null;
    }
}
