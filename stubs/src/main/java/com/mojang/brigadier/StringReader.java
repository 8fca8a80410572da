// Stand-in for Brigadier's StringReader: only what scoreext calls, not the real library.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.BuiltInExceptions;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) { this.string = string; }

    public String getString() { return string; }
    public int getCursor() { return cursor; }
    public void setCursor(int cursor) { this.cursor = cursor; }
    public String getRemaining() { return string.substring(cursor); }
    public boolean canRead(int length) { return cursor + length <= string.length(); }
    public boolean canRead() { return canRead(1); }
    public char peek() { return string.charAt(cursor); }
    public char read() { return string.charAt(cursor++); }
    public void skip() { cursor++; }
    public void skipWhitespace() { while (canRead() && Character.isWhitespace(peek())) skip(); }

    public static boolean isAllowedInUnquotedString(char c) {
        return c >= '0' && c <= '9' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z' || "_-.+".indexOf(c) >= 0;
    }

    private String readNumber(String kind) throws CommandSyntaxException {
        int start = cursor;
        while (canRead() && "0123456789-.".indexOf(peek()) >= 0) skip();
        if (start == cursor) throw BuiltInExceptions.simple("Expected " + kind, this);
        return string.substring(start, cursor);
    }

    public int readInt() throws CommandSyntaxException {
        int start = cursor;
        String s = readNumber("integer");
        try { return Integer.parseInt(s); } catch (NumberFormatException e) {
            cursor = start;
            throw BuiltInExceptions.simple("Invalid integer '" + s + "'", this);
        }
    }

    public float readFloat() throws CommandSyntaxException {
        int start = cursor;
        String s = readNumber("float");
        try { return Float.parseFloat(s); } catch (NumberFormatException e) {
            cursor = start;
            throw BuiltInExceptions.simple("Invalid float '" + s + "'", this);
        }
    }

    public boolean readBoolean() throws CommandSyntaxException {
        int start = cursor;
        String s = readString();
        if (s.isEmpty()) throw BuiltInExceptions.simple("Expected bool", this);
        if (s.equals("true") || s.equals("false")) return s.equals("true");
        cursor = start;
        throw BuiltInExceptions.simple("Invalid bool, expected true or false but found '" + s + "'", this);
    }

    public String readUnquotedString() {
        int start = cursor;
        while (canRead() && isAllowedInUnquotedString(peek())) skip();
        return string.substring(start, cursor);
    }

    // Quote is " or '; a backslash escapes the quote or a backslash.
    public String readQuotedString() throws CommandSyntaxException {
        if (!canRead()) return "";
        char quote = peek();
        if (quote != '"' && quote != '\'') throw BuiltInExceptions.simple("Expected quote to start a string", this);
        skip();
        StringBuilder sb = new StringBuilder();
        while (canRead()) {
            char c = read();
            if (c == quote) return sb.toString();
            if (c == '\\') {
                if (!canRead() || (peek() != quote && peek() != '\\')) throw BuiltInExceptions.simple("Invalid escape sequence in quoted string", this);
                c = read();
            }
            sb.append(c);
        }
        throw BuiltInExceptions.simple("Unclosed quoted string", this);
    }

    public String readString() throws CommandSyntaxException {
        return canRead() && (peek() == '"' || peek() == '\'') ? readQuotedString() : readUnquotedString();
    }

    public void expect(char c) throws CommandSyntaxException {
        if (!canRead() || peek() != c) throw BuiltInExceptions.simple("Expected '" + c + "'", this);
        skip();
    }
}
