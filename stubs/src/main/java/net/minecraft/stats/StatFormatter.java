// Stand-in for Minecraft 1.18.2's StatFormatter: only what scoreext calls, not the real game.
package net.minecraft.stats;

import java.util.Locale;

public interface StatFormatter {
    StatFormatter f_12873_ = value -> String.format(Locale.US, "%,d", value); // DEFAULT: e.g. 1,234

    String format(int value);
}
