// Stand-in for Minecraft 1.18.2's DamageSource: only what scoreext calls, not the real game.
package net.minecraft.world.damagesource;

import javax.annotation.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;

public class DamageSource {
    private final Entity entity;

    public DamageSource(@Nullable Entity entity) { this.entity = entity; }

    @Nullable public Entity m_7639_() { return entity; } // getEntity, the attacker

    public static DamageSource playerAttack(Player player) { return new DamageSource(player); } // Host
    public static DamageSource fall() { return new DamageSource(null); } // Host
}
