// Stand-in for Minecraft 1.18.2's LivingEntity: only what scoreext calls, not the real game.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.*;

public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private float health = 20.0F;
    private boolean fallFlying;
    private boolean sleeping;

    protected LivingEntity(EntityType<?> type, Level level) { super(type, level); }

    public AttributeInstance m_21051_(Attribute attribute) { return attributes.get(attribute); } // getAttribute, or null
    public AttributeInstance addAttribute(Attribute attribute) { return attributes.computeIfAbsent(attribute, AttributeInstance::new); }

    public float getHealth() { return health; }
    /**
     * Clamps to a fixed 20 rather than, as Minecraft does, to the max-health attribute.
     */
    public void setHealth(float health) { this.health = Mth.m_14036_(health, 0.0F, 20.0F); }
    public boolean m_21255_() { return fallFlying; } // isFallFlying
    public void setFallFlying(boolean fallFlying) { this.fallFlying = fallFlying; }
    public boolean m_5803_() { return sleeping; } // isSleeping
    public void setSleeping(boolean sleeping) { this.sleeping = sleeping; }

    @Override public void m_20361_(Entity other) {
        super.m_20361_(other);
        if (other instanceof LivingEntity living) health = living.health;
    }
}
