// Stand-in for Forge 40's LivingEntityUseItemEvent: only what scoreext calls, not the real library.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class LivingEntityUseItemEvent extends LivingEvent {
    private final ItemStack item;

    public LivingEntityUseItemEvent(LivingEntity entity, ItemStack item, int duration) { super(entity); this.item = item; }

    /** The stack being used (for Finish: a copy of it from before use). */
    public ItemStack getItem() { return item; }

    public static class Finish extends LivingEntityUseItemEvent {
        private final ItemStack result;

        public Finish(LivingEntity entity, ItemStack item, int duration, ItemStack result) { super(entity, item, duration); this.result = result; }

        public ItemStack getResultStack() { return result; }
    }
}
