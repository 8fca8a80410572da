// Stand-in for Minecraft 1.18.2's ComponentArgument: only what scoreext calls, not the real game.
package net.minecraft.commands.arguments;

import com.google.gson.*;
import com.mojang.brigadier.*;
import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import net.minecraft.commands.*;
import net.minecraft.network.chat.*;

public class ComponentArgument implements ArgumentType<Component> {
    public static ComponentArgument m_87114_() { return new ComponentArgument(); } // textComponent

    public static Component m_87117_(CommandContext<CommandSourceStack> ctx, String name) { return ctx.getArgument(name, Component.class); } // getComponent

    @Override public Component parse(StringReader reader) throws CommandSyntaxException {
        try {
            Component c = Component.Serializer.fromJsonTree(JsonParser.parseString(reader.getRemaining()));
            // Consumes all remaining input; the game stops after one JSON value, leaving the
            // cursor there for later arguments.
            reader.setCursor(reader.getString().length());
            return c;
        } catch (RuntimeException e) { throw Commands.error("Invalid chat component: " + e.getMessage(), reader); }
    }
}
