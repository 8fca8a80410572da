// Stand-in for Minecraft 1.18.2's ResourceLocationArgument: only what scoreext calls, not the real game.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.*;
import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import net.minecraft.commands.*;
import net.minecraft.resources.*;

public class ResourceLocationArgument implements ArgumentType<ResourceLocation> {
    public static ResourceLocationArgument m_106984_() { return new ResourceLocationArgument(); } // id

    @Override public ResourceLocation parse(StringReader reader) throws CommandSyntaxException { return Commands.readId(reader); }

    public static ResourceLocation m_107011_(CommandContext<CommandSourceStack> ctx, String name) { return ctx.getArgument(name, ResourceLocation.class); } // getId
}
