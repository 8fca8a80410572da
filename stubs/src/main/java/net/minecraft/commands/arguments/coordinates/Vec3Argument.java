// Stand-in for Minecraft 1.18.2's Vec3Argument: only what scoreext calls, not the real game.
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.phys.Vec3;

public class Vec3Argument implements ArgumentType<Coordinates> {
    private final boolean centerCorrect;

    public Vec3Argument(boolean centerCorrect) { this.centerCorrect = centerCorrect; }

    public static Vec3Argument m_120841_() { return new Vec3Argument(true); } // vec3

    public static Vec3Argument m_120847_(boolean centerCorrect) { return new Vec3Argument(centerCorrect); } // vec3(centerCorrect)

    public static Vec3 m_120844_(CommandContext<CommandSourceStack> ctx, String name) { // getVec3
        return ctx.getArgument(name, Coordinates.class).m_6955_(ctx.getSource());
    }

    public static Coordinates m_120849_(CommandContext<CommandSourceStack> ctx, String name) { // getCoordinates
        return ctx.getArgument(name, Coordinates.class);
    }

    @Override public Coordinates parse(StringReader reader) throws CommandSyntaxException { return WorldCoordinates.parse(reader, 3, centerCorrect); }
}
