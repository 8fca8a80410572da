// Stand-in for Minecraft 1.18.2's ParticleArgument: only what scoreext calls, not the real game.
package net.minecraft.commands.arguments;

import java.util.*;
import com.mojang.brigadier.*;
import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import net.minecraft.commands.*;
import net.minecraft.core.particles.*;
import net.minecraft.resources.*;

public class ParticleArgument implements ArgumentType<ParticleOptions> {
    /**
     * Only these ten ids parse here; the game accepts every registered particle type, reading
     * extra options where a type has them.
     */
    private static final Set<String> KNOWN = Set.of("flame", "heart", "smoke", "cloud", "crit", "end_rod", "happy_villager", "note", "portal", "explosion");

    public static ParticleArgument m_103931_() { return new ParticleArgument(); } // particle

    public static ParticleOptions m_103937_(CommandContext<CommandSourceStack> ctx, String name) { return ctx.getArgument(name, ParticleOptions.class); } // getParticle

    @Override public ParticleOptions parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        ResourceLocation id = Commands.readId(reader);
        if (id.m_135827_().equals("minecraft") && KNOWN.contains(id.m_135815_())) return new ParticleOptions.Simple(id);
        reader.setCursor(start);
        throw Commands.error("Unknown particle: " + id, reader);
    }
}
