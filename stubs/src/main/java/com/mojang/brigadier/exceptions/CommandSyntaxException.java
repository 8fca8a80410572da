// Stand-in for Brigadier's CommandSyntaxException: only what scoreext calls, not the real library.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

public class CommandSyntaxException extends Exception {
    private final Message message;
    private final String input;
    private final int cursor;

    public CommandSyntaxException(CommandExceptionType type, Message message) { this(type, message, null, -1); }

    public CommandSyntaxException(CommandExceptionType type, Message message, String input, int cursor) {
        // Stack traces are always off here, while Brigadier turns them on unless
        // ENABLE_COMMAND_STACK_TRACES is cleared.
        super(message.getString(), null, false, false);
        this.message = message;
        this.input = input;
        this.cursor = cursor;
    }

    @Override public String getMessage() {
        if (input == null || cursor < 0) return message.getString();
        int c = Math.min(input.length(), cursor);
        return message.getString() + " at position " + cursor + ": " + (c > 10 ? "..." : "") + input.substring(Math.max(0, c - 10), c) + "<--[HERE]";
    }

    public int getCursor() { return cursor; }
}
