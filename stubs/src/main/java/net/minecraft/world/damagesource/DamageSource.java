// Stand-in for Minecraft 1.18.2's DamageSource: only what scoreext calls, not the real game.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/** What caused damage, and the attacking entity if any. */
public class DamageSource {
    private final String msgId;
    private final Entity entity;

    public DamageSource(String msgId, @Nullable Entity entity) {
        this.msgId = msgId;
        this.entity = entity;
    }

    @Nullable
    public Entity m_7639_() { return entity; } // getEntity

    public String getMsgId() { return msgId; }

    /** Host: a player's melee hit. */
    public static DamageSource playerAttack(Player player) { return new DamageSource("player", player); }

    /** Host: falling, with no entity behind it. */
    public static DamageSource fall() { return new DamageSource("fall", null); }
}
