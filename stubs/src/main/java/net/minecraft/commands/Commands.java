// Stand-in for Minecraft 1.18.2's Commands: only what scoreext calls, not the real game.
package net.minecraft.commands;

import com.mojang.brigadier.*;
import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.exceptions.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;

public class Commands {
    public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) { return LiteralArgumentBuilder.literal(name); } // literal

    public static <T> RequiredArgumentBuilder<CommandSourceStack, T> m_82129_(String name, ArgumentType<T> type) { return RequiredArgumentBuilder.argument(name, type); } // argument

    // Host helpers for the argument parsers
    public static CommandSyntaxException error(String message, StringReader reader) {
        SimpleCommandExceptionType type = new SimpleCommandExceptionType(new TextComponent(message));
        return reader == null ? type.create() : type.createWithContext(reader);
    }

    public static String readToken(StringReader reader) {
        int start = reader.getCursor();
        while (reader.canRead() && reader.peek() != ' ') reader.skip();
        return reader.getString().substring(start, reader.getCursor());
    }

    public static ResourceLocation readId(StringReader reader) throws CommandSyntaxException {
        // Vanilla's scan stops at characters not allowed in resource locations, but this one also
        // takes uppercase letters and '+', since Brigadier allows them unquoted.
        int start = reader.getCursor();
        while (reader.canRead() && (StringReader.isAllowedInUnquotedString(reader.peek()) || ":/".indexOf(reader.peek()) >= 0)) reader.skip();
        String s = reader.getString().substring(start, reader.getCursor());
        try { if (!s.isEmpty()) return new ResourceLocation(s); } catch (RuntimeException ignored) {}
        reader.setCursor(start);
        throw error("Invalid ID '" + s + "'", reader);
    }
}
