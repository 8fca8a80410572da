// Stand-in for Forge 40's LivingEvent: only what scoreext calls, not the real library.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.EntityEvent;

public class LivingEvent extends EntityEvent {
    public LivingEvent(LivingEntity entity) { super(entity); }
    public LivingEntity getEntityLiving() { return (LivingEntity) getEntity(); }
}
