// Stand-in for Forge 40's PlayerInteractEvent: only what scoreext calls, not the real library.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.fml.LogicalSide;

public class PlayerInteractEvent extends PlayerEvent {
    private final InteractionHand hand;
    private final Direction face;
    private final LogicalSide side;

    protected PlayerInteractEvent(Player player, InteractionHand hand, Direction face, LogicalSide side) {
        super(player);
        this.hand = hand;
        this.face = face;
        this.side = side;
    }

    public InteractionHand getHand() { return hand; }
    /** The clicked face; may be null. */
    public Direction getFace() { return face; }
    public LogicalSide getSide() { return side; }

    @Cancelable
    public static class LeftClickBlock extends PlayerInteractEvent {
        /**
         * The position is dropped; Forge's event returns it from getPos.
         */
        public LeftClickBlock(Player player, InteractionHand hand, BlockPos pos, Direction face, LogicalSide side) { super(player, hand, face, side); }
    }

    @Cancelable
    public static class RightClickBlock extends PlayerInteractEvent {
        public RightClickBlock(Player player, InteractionHand hand, BlockPos pos, BlockHitResult hitVec, LogicalSide side) { super(player, hand, hitVec.m_82434_(), side); }
    }

    @Cancelable
    public static class EntityInteract extends PlayerInteractEvent {
        /**
         * The target is dropped; Forge's event returns it from getTarget.
         */
        public EntityInteract(Player player, InteractionHand hand, Entity target, LogicalSide side) { super(player, hand, null, side); }
    }
}
