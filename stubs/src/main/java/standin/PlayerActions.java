// Stand-in host: gameplay actions, each posting the Forge event Minecraft would post. Not the real game.
package standin;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.*;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.event.world.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.*;

// Each returns false (or null) when a listener cancelled the action.
public final class PlayerActions {
    private PlayerActions() {}

    private static boolean post(Event event) { return MinecraftForge.EVENT_BUS.post(event); }

    public static boolean leftClickBlock(ServerPlayer player, InteractionHand hand, BlockPos pos, Direction face, LogicalSide side) {
        return !post(new PlayerInteractEvent.LeftClickBlock(player, hand, pos, face, side));
    }

    public static boolean rightClickBlock(ServerPlayer player, InteractionHand hand, BlockPos pos, Direction face, LogicalSide side) {
        BlockHitResult hit = new BlockHitResult(Vec3.m_82539_(pos).m_82549_(new Vec3(0, 0.5, 0)), face, pos, false);
        return !post(new PlayerInteractEvent.RightClickBlock(player, hand, pos, hit, side));
    }

    public static boolean interactEntity(ServerPlayer player, InteractionHand hand, Entity target, LogicalSide side) {
        return !post(new PlayerInteractEvent.EntityInteract(player, hand, target, side));
    }

    /**
     * Damage comes straight off health after the event, with none of the armour, absorption or
     * invulnerability time that the game applies.
     */
    public static boolean hurt(LivingEntity target, DamageSource source, float amount) {
        LivingHurtEvent event = new LivingHurtEvent(target, source, amount);
        if (post(event)) return false;
        target.setHealth(target.getHealth() - event.getAmount());
        if (target.getHealth() <= 0) kill(target, source);
        return true;
    }

    public static boolean kill(LivingEntity target, DamageSource source) {
        if (post(new LivingDeathEvent(target, source))) return false;
        target.setHealth(0);
        if (!(target instanceof Player)) target.m_142467_(Entity.RemovalReason.KILLED);
        return true;
    }

    /**
     * This only shrinks the stack by one, whereas the game also applies the food's hunger and
     * saturation before posting the finish event.
     */
    public static ItemStack finishEating(ServerPlayer player, ItemStack stack) {
        ItemStack before = stack.copy();
        stack.shrink(1);
        LivingEntityUseItemEvent.Finish event = new LivingEntityUseItemEvent.Finish(player, before, 32, stack);
        post(event);
        return event.getResultStack();
    }

    public static boolean breakBlock(ServerPlayer player, BlockPos pos) {
        Level level = player.f_19853_;
        if (post(new BlockEvent.BreakEvent(level, pos, level.getBlockState(pos), player))) return false;
        level.setBlockState(pos, Block.AIR.defaultBlockState());
        return true;
    }

    public static boolean placeBlock(ServerPlayer player, BlockPos pos, BlockState state) {
        Level level = player.f_19853_;
        BlockState old = level.getBlockState(pos);
        level.setBlockState(pos, state);
        if (!post(new BlockEvent.EntityPlaceEvent(level, pos, state, player))) return true;
        level.setBlockState(pos, old);
        return false;
    }

    public static boolean dieAndRespawn(ServerPlayer player, DamageSource source) {
        if (!kill(player, source)) return false;
        respawn(player, false);
        return true;
    }

    /**
     * This reuses and moves the same player object, whereas the game builds a new ServerPlayer on
     * respawn.
     */
    public static void respawn(ServerPlayer player, boolean endConquered) {
        MinecraftServer server = player.m_20194_();
        ServerLevel level = server.m_129880_(player.m_8963_());
        Optional<Vec3> point = level == null || player.m_8961_() == null ? Optional.empty()
                : Player.m_36130_(level, player.m_8961_(), player.m_8962_(), player.m_8964_(), true);
        if (point.isEmpty()) level = server.m_129783_();
        Vec3 at = point.orElse(Vec3.m_82539_(level.m_8900_()));
        level.addEntity(player);
        player.m_7678_(at.f_82479_, at.f_82480_, at.f_82481_, point.isPresent() ? player.m_8962_() : 0, 0);
        player.setHealth(20);
        post(new PlayerEvent.PlayerRespawnEvent(player, endConquered));
    }

    public static Entity travel(Entity entity, ServerLevel dest) {
        if (entity instanceof ServerPlayer p) return p.changeDimension(dest, p.getX(), p.getY(), p.getZ(), p.m_146908_(), p.m_146909_()) ? p : null;
        if (post(new EntityTravelToDimensionEvent(entity, dest.m_46472_()))) return null;
        Entity copy = entity.m_6095_().m_20615_(dest);
        copy.m_20361_(entity);
        entity.m_142467_(Entity.RemovalReason.CHANGED_DIMENSION);
        dest.m_143334_(copy);
        return copy;
    }

    public static <T extends Entity> T spawnEntity(EntityType<T> type, ServerLevel level, Vec3 pos) {
        T entity = type.m_20615_(level);
        entity.m_7678_(pos.f_82479_, pos.f_82480_, pos.f_82481_, 0, 0);
        level.addEntity(entity);
        return entity;
    }
}
