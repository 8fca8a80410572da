// Stand-in for Brigadier's BuiltInExceptions: only what scoreext calls, not the real library.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.StringReader;

// Host helper: a plain-text error at the reader's position.
public final class BuiltInExceptions {
    public static CommandSyntaxException simple(String text, StringReader reader) {
        return new SimpleCommandExceptionType(() -> text).createWithContext(reader);
    }

    public static CommandSyntaxException outOfRange(String kind, boolean low, Object bound, Object found, StringReader reader) {
        return simple(kind + " must not be " + (low ? "less" : "more") + " than " + bound + ", found " + found, reader);
    }
}
