// Stand-in for Minecraft 1.18.2's ScoreHolderArgument: only what scoreext calls, not the real game.
package net.minecraft.commands.arguments;

import java.util.*;
import com.mojang.brigadier.*;
import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import net.minecraft.commands.*;
import net.minecraft.commands.arguments.selector.*;
import net.minecraft.world.entity.*;

public class ScoreHolderArgument implements ArgumentType<ScoreHolderArgument.Result> {
    /**
     * Unlike the real Result, getNames here takes only the source; the real one also receives a
     * supplier for the names that a bare "*" stands for.
     */
    public interface Result {
        Collection<String> getNames(CommandSourceStack source) throws CommandSyntaxException;
    }

    public static ScoreHolderArgument m_108239_() { return new ScoreHolderArgument(); } // scoreHolders

    public static Collection<String> m_108246_(CommandContext<CommandSourceStack> ctx, String name) throws CommandSyntaxException { // getNamesWithDefaultWildcard
        Collection<String> names = ctx.getArgument(name, Result.class).getNames(ctx.getSource());
        if (names.isEmpty()) throw Commands.error("No relevant score holders could be found", null);
        return names;
    }

    @Override public Result parse(StringReader reader) throws CommandSyntaxException {
        if (reader.canRead() && reader.peek() == '@') {
            EntitySelector selector = EntitySelector.parse(reader);
            return source -> {
                List<String> names = selector.findEntities(source).stream().map(Entity::m_6302_).toList();
                if (names.isEmpty()) throw Commands.error("No entity was found", null);
                return names;
            };
        }
        String name = Commands.readToken(reader);
        if (name.isEmpty()) throw Commands.error("Expected a score holder", reader);
        if (name.equals("*")) return source -> new ArrayList<>(source.m_81377_().m_129896_().getTrackedPlayers());
        return source -> List.of(name);
    }
}
