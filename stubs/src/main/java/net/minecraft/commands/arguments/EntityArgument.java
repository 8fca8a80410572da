// Stand-in for Minecraft 1.18.2's EntityArgument: only what scoreext calls, not the real game.
package net.minecraft.commands.arguments;

import java.util.*;
import com.mojang.brigadier.*;
import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import net.minecraft.commands.*;
import net.minecraft.commands.arguments.selector.*;
import net.minecraft.world.entity.*;

public class EntityArgument implements ArgumentType<EntitySelector> {
    public static EntityArgument m_91460_() { return new EntityArgument(); } // entities

    @Override public EntitySelector parse(StringReader reader) throws CommandSyntaxException { return EntitySelector.parse(reader); }

    public static Collection<? extends Entity> m_91461_(CommandContext<CommandSourceStack> ctx, String name) throws CommandSyntaxException { // getEntities
        List<? extends Entity> found = ctx.getArgument(name, EntitySelector.class).findEntities(ctx.getSource());
        if (found.isEmpty()) throw Commands.error("No entity was found", null);
        return found;
    }
}
