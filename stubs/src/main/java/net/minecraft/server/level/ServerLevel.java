// Stand-in for Minecraft 1.18.2's ServerLevel: only what scoreext calls, not the real game.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.scores.*;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final ServerChunkCache chunkSource = new ServerChunkCache();
    private BlockPos sharedSpawn = new BlockPos(0, 64, 0);

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension);
        this.server = server;
    }

    public MinecraftServer getServer() { return server; }

    @Override public Scoreboard getScoreboard() { return server.m_129896_(); }

    public List<ServerPlayer> m_6907_() { // players
        List<ServerPlayer> players = new ArrayList<>();
        for (Entity e : getEntities()) if (e instanceof ServerPlayer p) players.add(p);
        return players;
    }

    public <T extends ParticleOptions> boolean m_8624_(ServerPlayer player, T particle, boolean force, double x, double y, double z,
                                                       int count, double dx, double dy, double dz, double speed) {
        double range = force ? 512 : 32;
        // The distance is measured from the player's exact position, and a point exactly at the
        // range still counts; Minecraft measures from the centre of the player's block and needs
        // the point to be strictly closer than the range.
        if (player.m_183503_() != this || player.distanceToSqr(new net.minecraft.world.phys.Vec3(x, y, z)) > range * range) return false;
        player.f_8906_.send(new ClientboundLevelParticlesPacket(particle, force, x, y, z, (float) dx, (float) dy, (float) dz, (float) speed, count));
        return true;
    }

    public BlockPos m_8900_() { return sharedSpawn; } // getSharedSpawnPos
    public void setSharedSpawn(BlockPos pos) { sharedSpawn = pos; }
    public ServerChunkCache m_7726_() { return chunkSource; } // getChunkSource
    public void m_143334_(Entity entity) { addEntity(entity); } // addDuringTeleport
}
