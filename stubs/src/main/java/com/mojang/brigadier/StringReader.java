// Stand-in for Brigadier's StringReader: only what scoreext calls, not the real library.
package com.mojang.brigadier;

import static com.mojang.brigadier.exceptions.BuiltInExceptions.simple;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.Function;

public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) { this.string = string; }

    public String getString() { return string; }
    public int getCursor() { return cursor; }
    public void setCursor(int cursor) { this.cursor = cursor; }
    public String getRemaining() { return string.substring(cursor); }
    public boolean canRead() { return cursor < string.length(); }
    public char peek() { return string.charAt(cursor); }
    public char read() { return string.charAt(cursor++); }
    public void skip() { cursor++; }

    public static boolean isAllowedInUnquotedString(char c) {
        return c >= '0' && c <= '9' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z' || "_-.+".indexOf(c) >= 0;
    }

    private <T> T readNumber(String kind, Function<String, T> parse) throws CommandSyntaxException {
        int start = cursor;
        while (canRead() && "0123456789-.".indexOf(peek()) >= 0) skip();
        String s = string.substring(start, cursor);
        if (s.isEmpty()) throw simple("Expected " + kind, this);
        try { return parse.apply(s); } catch (NumberFormatException e) {
            cursor = start;
            throw simple("Invalid " + kind + " '" + s + "'", this);
        }
    }

    public int readInt() throws CommandSyntaxException { return readNumber("integer", Integer::parseInt); }
    public float readFloat() throws CommandSyntaxException { return readNumber("float", Float::parseFloat); }

    public boolean readBoolean() throws CommandSyntaxException {
        int start = cursor;
        String s = readString();
        if (s.isEmpty()) throw simple("Expected bool", this);
        if (s.equals("true") || s.equals("false")) return s.equals("true");
        cursor = start;
        throw simple("Invalid bool, expected true or false but found '" + s + "'", this);
    }

    public String readUnquotedString() {
        int start = cursor;
        while (canRead() && isAllowedInUnquotedString(peek())) skip();
        return string.substring(start, cursor);
    }

    public String readQuotedString() throws CommandSyntaxException {
        char quote = read();
        StringBuilder sb = new StringBuilder();
        while (canRead()) {
            char c = read();
            if (c == quote) return sb.toString();
            if (c == '\\') {
                if (!canRead() || peek() != quote && peek() != '\\') throw simple("Invalid escape sequence in quoted string", this);
                c = read();
            }
            sb.append(c);
        }
        throw simple("Unclosed quoted string", this);
    }

    public String readString() throws CommandSyntaxException {
        return canRead() && (peek() == '"' || peek() == '\'') ? readQuotedString() : readUnquotedString();
    }
}
