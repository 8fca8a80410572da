// Stand-in for Minecraft 1.18.2's ParticleOptions: only what scoreext calls, not the real game.
package net.minecraft.core.particles;

import net.minecraft.resources.*;

public interface ParticleOptions {
    ResourceLocation id(); // the particle type

    record Simple(ResourceLocation id) implements ParticleOptions {}
}
