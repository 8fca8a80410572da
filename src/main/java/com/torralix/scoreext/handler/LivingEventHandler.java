/*
 * Turns living-entity events caused by a server player into scoreboard and stat updates. Damage to
 * an entity type adds to that type's damage criterion. Kills award per-category and
 * passive/hostile stats, and finishing a food item bumps a per-item criterion plus a shared food
 * counter.
 */
package com.torralix.scoreext.handler;

import com.torralix.scoreext.registry.ObjectiveCriteriaRegistry;
import com.torralix.scoreext.registry.StatsRegistry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.Item;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class LivingEventHandler {

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        final LivingEntity target = event.getEntityLiving();
        if (target != null) {
            final DamageSource source = event.getSource();
            // The credited entity comes from the damage source, so only hits whose source resolves
            // to a ServerPlayer are counted.
            final Entity sourceEntity = source.m_7639_();

            if (sourceEntity instanceof final ServerPlayer player) {
                final ResourceLocation res = target.m_6095_().getRegistryName();
                // The map is keyed by the target type's registry name; types without a registered
                // criterion add nothing.
                final ObjectiveCriteria criteria = ObjectiveCriteriaRegistry.entity_damage.get(res);
                if (criteria != null) {
                    // Damage is scored in tenths, rounded by Math.round: 3.25 damage gives 32.5,
                    // rounded to 33, and 0.04 gives 0.4, rounded to 0.
                    player.m_36329_().m_83427_(criteria, player.m_6302_(), score -> score.m_83393_(Math.round(event.getAmount() * 10.0f)));
                }
            }
        }
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        final LivingEntity target = event.getEntityLiving();
        if (target != null) {
            final DamageSource source = event.getSource();
            final Entity sourceEntity = source.m_7639_();

            if (sourceEntity instanceof ServerPlayer player) {
                final MobCategory mobCat = target.m_6095_().m_20674_();
                // MISC entities get neither the passive nor the hostile stat, but still receive
                // their per-category stat below.
                if (mobCat!= MobCategory.MISC){
                    // When m_21609_ returns true the kill counts as passive, otherwise as hostile.
                    if (mobCat.m_21609_()) player.m_36220_(StatsRegistry.ENTITY_KILLED_PASSIVE);
                    else player.m_36220_(StatsRegistry.ENTITY_KILLED_HOSTILE);
                }
                player.m_36220_(StatsRegistry.ENTITY_KILLED.get(mobCat)); // killed by player
            }
        }
    }

    @SubscribeEvent
    public static void onLivingEntityUseItemEventFinish(LivingEntityUseItemEvent.Finish event) {
        LivingEntity target = event.getEntityLiving();
        // The item is read before the null check on the entity, so the event must always carry an
        // item stack.
        Item item = event.getItem().m_41720_();
        if (target != null && item.m_41472_()) {// item is food
            if (target instanceof ServerPlayer player) {
                final ResourceLocation res = item.getRegistryName();
                final ObjectiveCriteria criteria = ObjectiveCriteriaRegistry.food_eaten.get(res);
                if (criteria != null) {
                    // Adds 1 to the per-item criterion only if one is registered for this item's
                    // registry name.
                    player.m_36329_().m_83427_(criteria, player.m_6302_(), score -> score.m_83393_(1));
                }
                // The shared counter is incremented for every food finished, whether or not the
                // item has its own criterion.
                player.m_36329_().m_83427_(ObjectiveCriteriaRegistry.food_eaten_counter, player.m_6302_(), score -> score.m_83393_(1));
            }
        }
    }

}
