// Stand-in for Minecraft 1.18.2's DimensionArgument: only what scoreext calls, not the real game.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class DimensionArgument implements ArgumentType<ResourceLocation> {
    public static DimensionArgument m_88805_() { return new DimensionArgument(); } // dimension

    @Override public ResourceLocation parse(StringReader reader) throws CommandSyntaxException { return Commands.readId(reader); }

    public static ServerLevel m_88808_(CommandContext<CommandSourceStack> ctx, String name) throws CommandSyntaxException { // getDimension
        ResourceLocation id = ctx.getArgument(name, ResourceLocation.class);
        ServerLevel level = ctx.getSource().m_81377_().m_129880_(Level.key(id));
        if (level == null) throw Commands.error("Unknown dimension '" + id + "'", null);
        return level;
    }
}
