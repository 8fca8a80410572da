// Stand-in for Forge 40's BlockEvent: only what scoreext calls, not the real library.
package net.minecraftforge.event.world;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.eventbus.api.*;

public class BlockEvent extends Event {
    private final BlockState state;

    /**
     * World and position are dropped; Forge's event returns them from getWorld and getPos.
     */
    public BlockEvent(Level world, BlockPos pos, BlockState state) { this.state = state; }
    public BlockState getState() { return state; }

    @Cancelable
    public static class BreakEvent extends BlockEvent {
        private final Player player;

        public BreakEvent(Level world, BlockPos pos, BlockState state, Player player) { super(world, pos, state); this.player = player; }

        public Player getPlayer() { return player; }
    }

    @Cancelable
    public static class EntityPlaceEvent extends BlockEvent {
        private final Entity entity;

        public EntityPlaceEvent(Level world, BlockPos pos, BlockState placedBlock, Entity entity) {
            super(world, pos, placedBlock);
            this.entity = entity;
        }

        public Entity getEntity() { return entity; }
        public BlockState getPlacedBlock() { return getState(); }
    }
}
