// Stand-in for Minecraft 1.18.2's ServerPlayer: only what scoreext calls, not the real game.
package net.minecraft.server.level;

import java.util.*;
import com.mojang.authlib.*;
import net.minecraft.*;
import net.minecraft.commands.arguments.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.network.*;
import net.minecraft.stats.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.*;
import net.minecraftforge.event.entity.player.*;

public class ServerPlayer extends Player {
    public ServerGamePacketListenerImpl f_8906_; // connection
    public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode(); // gameMode
    private final MinecraftServer server;
    private final int permissionLevel;
    private final List<Component> chat = new ArrayList<>();
    private final Map<Stat<?>, Integer> stats = new HashMap<>();
    private BlockPos respawnPosition;
    private float respawnAngle;
    private boolean respawnForced;
    private ResourceKey<Level> respawnDimension = Level.OVERWORLD;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile, int permissionLevel) {
        super(level, profile);
        this.server = server;
        this.permissionLevel = permissionLevel;
        this.f_8906_ = new ServerGamePacketListenerImpl(this);
    }

    @Override public ServerLevel m_183503_() { return (ServerLevel) f_19853_; }
    @Override public MinecraftServer m_20194_() { return server; }
    @Override public int getPermissionLevel() { return permissionLevel; }
    /**
     * The message is kept in a list; Minecraft sends it to the client as a chat packet, and no
     * packet is queued here.
     */
    @Override public void m_6352_(Component message, UUID sender) { chat.add(message); }

    public List<String> chat() { return chat.stream().map(c -> ChatFormatting.stripFormatting(c.getString())).toList(); }
    public List<Component> messages() { return chat; }

    @Override public void awardStat(Stat<?> stat, int amount) { // counts it, and objectives following the stat
        stats.merge(stat, amount, Integer::sum);
        m_36329_().m_83427_(stat, m_6302_(), score -> score.m_83393_(amount));
    }

    public int getStat(ResourceLocation customStat) { return stats.entrySet().stream().filter(e -> customStat.equals(e.getKey().getValue())).mapToInt(Map.Entry::getValue).sum(); }

    public BlockPos m_8961_() { return respawnPosition; } // getRespawnPosition, or null
    public float m_8962_() { return respawnAngle; } // getRespawnAngle
    public boolean m_8964_() { return respawnForced; } // isRespawnForced
    public ResourceKey<Level> m_8963_() { return respawnDimension; } // getRespawnDimension

    public void setRespawnPosition(ResourceKey<Level> dimension, BlockPos pos, float angle, boolean forced) {
        respawnDimension = dimension; respawnPosition = pos; respawnAngle = angle; respawnForced = forced;
    }

    public void m_8999_(ServerLevel level, double x, double y, double z, float yaw, float pitch) { // teleportTo
        m_8127_();
        if (level == f_19853_) f_8906_.m_9780_(x, y, z, yaw, pitch, Set.of());
        else changeDimension(level, x, y, z, yaw, pitch);
    }

    public boolean changeDimension(ServerLevel level, double x, double y, double z, float yaw, float pitch) {
        if (MinecraftForge.EVENT_BUS.post(new EntityTravelToDimensionEvent(this, level.m_46472_()))) return false;
        ResourceKey<Level> from = f_19853_.m_46472_();
        level.addEntity(this);
        m_7678_(x, y, z, yaw, pitch);
        // Only a position packet is queued; Minecraft first sends a respawn packet and the new
        // dimension's state.
        f_8906_.send(new ClientboundPlayerPositionPacket(x, y, z, yaw, pitch, Set.of()));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this, from, level.m_46472_()));
        return true;
    }

    public void m_9107_(EntityAnchorArgument.Anchor anchor, Entity target, EntityAnchorArgument.Anchor targetAnchor) { // lookAt(entity)
        // Minecraft also sends the client a look-at packet; none is queued here.
        m_7618_(anchor, targetAnchor.m_90377_(target));
    }
}
