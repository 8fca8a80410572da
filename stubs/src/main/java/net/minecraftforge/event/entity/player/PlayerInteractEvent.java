// Stand-in for Forge 40's PlayerInteractEvent: only what scoreext calls, not the real library.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.fml.LogicalSide;

public class PlayerInteractEvent extends PlayerEvent {
    private final InteractionHand hand;
    private final BlockPos pos;
    private final Direction face;
    private final LogicalSide side;

    protected PlayerInteractEvent(Player player, InteractionHand hand, BlockPos pos, Direction face, LogicalSide side) {
        super(player);
        this.hand = hand;
        this.pos = pos;
        this.face = face;
        this.side = side;
    }

    public InteractionHand getHand() { return hand; }
    public BlockPos getPos() { return pos; }

    /** The clicked face; may be null. */
    public Direction getFace() { return face; }
    public LogicalSide getSide() { return side; }

    @Cancelable
    public static class LeftClickBlock extends PlayerInteractEvent {
        public LeftClickBlock(Player player, InteractionHand hand, BlockPos pos, Direction face, LogicalSide side) {
            super(player, hand, pos, face, side);
        }
    }

    @Cancelable
    public static class RightClickBlock extends PlayerInteractEvent {
        private final BlockHitResult hitVec;

        public RightClickBlock(Player player, InteractionHand hand, BlockPos pos, BlockHitResult hitVec, LogicalSide side) {
            super(player, hand, pos, hitVec.m_82434_(), side);
            this.hitVec = hitVec;
        }

        public BlockHitResult getHitVec() { return hitVec; }
    }

    @Cancelable
    public static class EntityInteract extends PlayerInteractEvent {
        private final Entity target;

        /** No block position: nothing reads it for an entity interaction here. */
        public EntityInteract(Player player, InteractionHand hand, Entity target, LogicalSide side) {
            super(player, hand, null, null, side);
            this.target = target;
        }

        public Entity getTarget() { return target; }
    }
}
