// Stand-in for Minecraft 1.18.2's ClientboundLevelParticlesPacket: only what scoreext calls, not the real game.
package net.minecraft.network.protocol.game;

import net.minecraft.core.particles.*;

public record ClientboundLevelParticlesPacket(ParticleOptions particle, boolean overrideLimiter, double x, double y, double z,
                                              float xDist, float yDist, float zDist, float maxSpeed, int count) {
}
