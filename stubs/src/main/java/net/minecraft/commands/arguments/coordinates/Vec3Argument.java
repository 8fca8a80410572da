// Stand-in for Minecraft 1.18.2's Vec3Argument: only what scoreext calls, not the real game.
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.*;
import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import net.minecraft.commands.*;
import net.minecraft.world.phys.*;

public class Vec3Argument implements ArgumentType<Coordinates> {
    private final boolean centerCorrect;

    private Vec3Argument(boolean centerCorrect) { this.centerCorrect = centerCorrect; }

    public static Vec3Argument m_120841_() { return new Vec3Argument(true); } // vec3
    public static Vec3Argument m_120847_(boolean centerCorrect) { return new Vec3Argument(centerCorrect); } // vec3(centerCorrect)
    public static Vec3 m_120844_(CommandContext<CommandSourceStack> ctx, String name) { return m_120849_(ctx, name).m_6955_(ctx.getSource()); } // getVec3
    public static Coordinates m_120849_(CommandContext<CommandSourceStack> ctx, String name) { return ctx.getArgument(name, Coordinates.class); } // getCoordinates

    /**
     * No local '^' form here: the real Vec3Argument hands input that starts with '^' to
     * LocalCoordinates.
     */
    @Override public Coordinates parse(StringReader reader) throws CommandSyntaxException { return WorldCoordinates.parse(reader, 3, centerCorrect); }
}
