// Stand-in for Minecraft 1.18.2's Entity: only what scoreext calls, not the real game.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.commands.*;
import net.minecraft.commands.arguments.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public abstract class Entity implements CommandSource {
    public enum RemovalReason { KILLED, DISCARDED, UNLOADED_TO_CHUNK, UNLOADED_WITH_PLAYER, CHANGED_DIMENSION }

    private static int nextId = 1;
    public Level f_19853_; // level
    private final EntityType<?> type;
    private final int id = nextId++;
    protected UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private float yRot, xRot, yHeadRot;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private boolean onGround;
    private final Set<String> tags = new HashSet<>();
    private RemovalReason removalReason;
    private Entity vehicle;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.f_19853_ = level;
    }

    public UUID m_142081_() { return uuid; } // getUUID
    public int m_142049_() { return id; } // getId
    public EntityType<?> m_6095_() { return type; } // getType
    public String m_6302_() { return uuid.toString(); } // getScoreboardName
    /**
     * Gives plain text of the type's English description, unlike Minecraft, which prefers a custom
     * name and adds team colours.
     */
    public Component m_5446_() { return new TextComponent(type.description()); } // getDisplayName
    public Level m_183503_() { return f_19853_; } // getLevel
    public MinecraftServer m_20194_() { return f_19853_ instanceof ServerLevel l ? l.getServer() : null; } // getServer
    public Set<String> m_19880_() { return tags; } // getTags
    public boolean m_20049_(String tag) { return tags.size() < 1024 && tags.add(tag); } // addTag
    public int getPermissionLevel() { return 0; }
    public boolean m_20310_(int level) { return getPermissionLevel() >= level; } // hasPermissions

    @Override public void m_6352_(Component message, UUID sender) {} // sendMessage: dropped (players override)

    public CommandSourceStack m_20203_() { // createCommandSourceStack
        return new CommandSourceStack(this, position(), new Vec2(xRot, yRot), getPermissionLevel(), m_20194_(), this);
    }

    public Vec3 position() { return new Vec3(x, y, z); }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public double distanceToSqr(Vec3 p) { return (x - p.f_82479_) * (x - p.f_82479_) + (y - p.f_82480_) * (y - p.f_82480_) + (z - p.f_82481_) * (z - p.f_82481_); }
    /**
     * Eye height is a fixed value per type here, whereas Minecraft's depends on the entity's pose
     * and size.
     */
    public Vec3 m_146892_() { return new Vec3(x, y + type.eyeHeight(), z); } // getEyePosition
    public float m_146908_() { return yRot; } // getYRot
    public float m_146909_() { return xRot; } // getXRot
    public void m_5616_(float rot) { yHeadRot = rot; } // setYHeadRot

    public void m_7678_(double x, double y, double z, float yaw, float pitch) { // moveTo
        this.x = x; this.y = y; this.z = z;
        yRot = yaw; xRot = pitch;
    }

    public void m_7618_(EntityAnchorArgument.Anchor anchor, Vec3 target) { // lookAt
        Vec3 from = anchor.m_90377_(this);
        double dx = target.f_82479_ - from.f_82479_, dy = target.f_82480_ - from.f_82480_, dz = target.f_82481_ - from.f_82481_;
        xRot = Mth.m_14177_((float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
        yRot = yHeadRot = Mth.m_14177_((float) Math.toDegrees(Math.atan2(dz, dx)) - 90);
    }

    public void startRiding(Entity vehicle) { this.vehicle = vehicle; }
    public void m_8127_() { vehicle = null; } // stopRiding

    public void m_19877_() { // unRide: passengers get off, then this
        f_19853_.getEntities().forEach(e -> { if (e.vehicle == this) e.vehicle = null; });
        vehicle = null;
    }

    public Vec3 m_20184_() { return deltaMovement; } // getDeltaMovement
    public void m_20256_(Vec3 motion) { deltaMovement = motion; } // setDeltaMovement
    public void m_6853_(boolean onGround) { this.onGround = onGround; } // setOnGround

    /**
     * Samples the ray at most a hundredth of a block apart and counts any non-air block as a full
     * cube, ignoring partialTicks and hitFluids, unlike Minecraft's exact clip.
     */
    public HitResult m_19907_(double distance, float partialTicks, boolean hitFluids) { // pick: the first non-air block on the view ray
        Vec3 from = m_146892_();
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        Vec3 dir = new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
        BlockPos prev = new BlockPos(from.f_82479_, from.f_82480_, from.f_82481_);
        for (int i = 1, steps = (int) Math.ceil(distance * 100); i <= steps; i++) {
            double d = distance * i / steps;
            Vec3 at = from.m_82549_(dir.m_82542_(d, d, d));
            BlockPos pos = new BlockPos(at.f_82479_, at.f_82480_, at.f_82481_);
            if (!pos.equals(prev) && !f_19853_.getBlockState(pos).isAir()) return new BlockHitResult(at,
                    Direction.getNearest(prev.m_123341_() - pos.m_123341_(), prev.m_123342_() - pos.m_123342_(), prev.m_123343_() - pos.m_123343_()), pos, false);
            prev = pos;
        }
        Vec3 to = from.m_82549_(dir.m_82542_(distance, distance, distance));
        return BlockHitResult.miss(to, Direction.getNearest(-dir.f_82479_, -dir.f_82480_, -dir.f_82481_), new BlockPos(to.f_82479_, to.f_82480_, to.f_82481_));
    }

    public void m_20361_(Entity other) { // restoreFrom: take over the other's data (UUID too)
        uuid = other.uuid;
        tags.addAll(other.tags);
        m_7678_(other.x, other.y, other.z, other.yRot, other.xRot);
        yHeadRot = other.yHeadRot;
        deltaMovement = other.deltaMovement;
        onGround = other.onGround;
    }

    /**
     * A later call overwrites the first reason and this entity always leaves its vehicle, whereas
     * Minecraft keeps the first reason and dismounts it only when killed or discarded.
     */
    public void m_142467_(RemovalReason reason) { // setRemoved
        removalReason = reason;
        m_19877_();
        f_19853_.getEntities().remove(this);
    }

    public boolean isRemoved() { return removalReason != null; }
    public RemovalReason getRemovalReason() { return removalReason; }
}
