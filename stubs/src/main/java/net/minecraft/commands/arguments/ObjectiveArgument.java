// Stand-in for Minecraft 1.18.2's ObjectiveArgument: only what scoreext calls, not the real game.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.*;
import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import net.minecraft.commands.*;
import net.minecraft.world.scores.*;

public class ObjectiveArgument implements ArgumentType<String> {
    public static ObjectiveArgument m_101957_() { return new ObjectiveArgument(); } // objective

    /**
     * Unlike vanilla 1.18.2, which rejects names over 16 characters and lets an empty name through
     * to lookup, this has no length limit and fails on empty input.
     */
    @Override public String parse(StringReader reader) throws CommandSyntaxException {
        String name = reader.readUnquotedString();
        if (name.isEmpty()) throw Commands.error("Expected an objective name", reader);
        return name;
    }

    public static Objective m_101960_(CommandContext<CommandSourceStack> ctx, String name) throws CommandSyntaxException { // getObjective
        String objective = ctx.getArgument(name, String.class);
        Objective found = ctx.getSource().m_81377_().m_129896_().getObjective(objective);
        if (found == null) throw Commands.error("Unknown scoreboard objective '" + objective + "'", null);
        return found;
    }

    public static Objective m_101965_(CommandContext<CommandSourceStack> ctx, String name) throws CommandSyntaxException { // getWritableObjective
        Objective found = m_101960_(ctx, name);
        if (found.getCriteria().isReadOnly()) throw Commands.error("Scoreboard objective '" + found.m_83320_() + "' is read-only", null);
        return found;
    }
}
