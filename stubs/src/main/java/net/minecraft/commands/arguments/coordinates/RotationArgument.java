// Stand-in for Minecraft 1.18.2's RotationArgument: only what scoreext calls, not the real game.
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.*;
import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import net.minecraft.commands.*;

public class RotationArgument implements ArgumentType<Coordinates> {
    public static RotationArgument m_120479_() { return new RotationArgument(); } // rotation

    public static Coordinates m_120482_(CommandContext<CommandSourceStack> ctx, String name) { return ctx.getArgument(name, Coordinates.class); } // getRotation

    @Override public Coordinates parse(StringReader reader) throws CommandSyntaxException { return WorldCoordinates.parse(reader, 2, false); }
}
