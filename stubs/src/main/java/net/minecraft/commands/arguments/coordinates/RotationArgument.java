// Stand-in for Minecraft 1.18.2's RotationArgument: only what scoreext calls, not the real game.
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;

public class RotationArgument implements ArgumentType<Coordinates> {
    public static RotationArgument m_120479_() { return new RotationArgument(); } // rotation

    public static Coordinates m_120482_(CommandContext<CommandSourceStack> ctx, String name) { // getRotation
        return ctx.getArgument(name, Coordinates.class);
    }

    @Override public Coordinates parse(StringReader reader) throws CommandSyntaxException { return WorldCoordinates.parse(reader, 2, false); }
}
