// Stand-in for Minecraft 1.18.2's ScoreHolderArgument: only what scoreext calls, not the real game.
package net.minecraft.commands.arguments;

import java.util.*;
import java.util.function.Supplier;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.*;
import net.minecraft.commands.arguments.selector.EntitySelector;
import net.minecraft.world.entity.Entity;

public class ScoreHolderArgument implements ArgumentType<ScoreHolderArgument.Result> {
    public interface Result {
        Collection<String> getNames(CommandSourceStack source, Supplier<Collection<String>> wildcard) throws CommandSyntaxException;
    }

    public static ScoreHolderArgument m_108239_() { return new ScoreHolderArgument(); } // scoreHolders

    public static Collection<String> m_108246_(CommandContext<CommandSourceStack> ctx, String name) throws CommandSyntaxException { // getNamesWithDefaultWildcard
        CommandSourceStack source = ctx.getSource();
        Collection<String> names = ctx.getArgument(name, Result.class)
                .getNames(source, () -> new ArrayList<>(source.m_81377_().m_129896_().getTrackedPlayers()));
        if (names.isEmpty()) throw Commands.error("No relevant score holders could be found", null);
        return names;
    }

    @Override
    public Result parse(StringReader reader) throws CommandSyntaxException {
        if (reader.canRead() && reader.peek() == '@') {
            EntitySelector selector = EntitySelector.parse(reader);
            return (source, wildcard) -> {
                List<String> names = new ArrayList<>();
                for (Entity e : selector.findEntities(source)) names.add(e.m_6302_());
                if (names.isEmpty()) throw Commands.error("No entity was found", null);
                return names;
            };
        }
        String name = Commands.readToken(reader);
        if (name.isEmpty()) throw Commands.error("Expected a score holder", reader);
        if (name.equals("*")) return (source, wildcard) -> wildcard.get();
        List<String> one = List.of(name);
        return (source, wildcard) -> one;
    }
}
