// Stand-in for Minecraft 1.18.2's DimensionArgument: only what scoreext calls, not the real game.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.*;
import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import net.minecraft.commands.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.*;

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
