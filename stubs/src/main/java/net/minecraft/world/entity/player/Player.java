// Stand-in for Minecraft 1.18.2's Player: only what scoreext calls, not the real game.
package net.minecraft.world.entity.player;

import java.util.*;
import com.mojang.authlib.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.stats.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.scores.*;
import net.minecraftforge.common.*;

public abstract class Player extends LivingEntity {
    private final GameProfile profile;

    protected Player(Level level, GameProfile profile) {
        super(EntityType.PLAYER, level);
        this.profile = profile;
        this.uuid = profile.getId();
        addAttribute(ForgeMod.REACH_DISTANCE.get());
    }

    public void m_36220_(ResourceLocation stat) { awardStat(Stats.f_12988_.m_12902_(stat), 1); } // awardStat(custom stat)

    public void awardStat(Stat<?> stat, int amount) {} // Host: ServerPlayer keeps the counts

    public Scoreboard m_36329_() { return f_19853_.getScoreboard(); } // getScoreboard
    public GameProfile m_36316_() { return profile; } // getGameProfile

    public void m_6145_(boolean wakeImmediately, boolean updateLevel) { setSleeping(false); } // stopSleepInBed

    @Override public String m_6302_() { return profile.getName(); }
    @Override public Component m_5446_() { return new TextComponent(profile.getName()); }

    /**
     * Any air block, or any block when forced, yields its bottom centre; Minecraft instead needs a
     * bed or charged respawn anchor, or free room when forced.
     */
    public static Optional<Vec3> m_36130_(ServerLevel level, BlockPos pos, float angle, boolean forced, boolean alive) {
        return forced || level.getBlockState(pos).isAir() ? Optional.of(Vec3.m_82539_(pos)) : Optional.empty();
    }
}
