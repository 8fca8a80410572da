/*
 * Builds scoreboard objective criteria: one for each registered entity, one for each item passing
 * m_41472_, and a single counter criterion. Each map is keyed by registry name. Each criterion
 * name is its prefix plus namespace_path. The maps are empty and food_eaten_counter is null until
 * init runs.
 */
package com.torralix.scoreext.registry;

import com.torralix.scoreext.util.ResourceLocationUtils;

import java.util.HashMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.minecraftforge.registries.ForgeRegistries;

public class ObjectiveCriteriaRegistry
{
    private static final String ENTITY_DAMAGE_IDENTIFIER = "scoreext.entity_damage:";
    public static HashMap<ResourceLocation, ObjectiveCriteria> entity_damage = new HashMap<>();

    private static final String FOOD_EATEN_IDENTIFIER = "scoreext.food_eaten:";
    public static HashMap<ResourceLocation, ObjectiveCriteria> food_eaten = new HashMap<>();

    private static final String FOOD_EATEN_COUNTER_IDENTIFIER = "scoreext.food_eaten_counter";
    public static ObjectiveCriteria food_eaten_counter;

    public static void init()
    {
        ForgeRegistries.ENTITIES.forEach(entity -> {
            // For example, minecraft:zombie yields "scoreext.entity_damage:minecraft_zombie".
            entity_damage.put(entity.getRegistryName(), ObjectiveCriteria.m_166113_(ENTITY_DAMAGE_IDENTIFIER + ResourceLocationUtils.formatTagFriendly(entity.getRegistryName())));
        });
        ForgeRegistries.ITEMS.forEach(item -> {
            // Items that fail this check get no food_eaten entry.
            if( item.m_41472_() )
                food_eaten.put(item.getRegistryName(), ObjectiveCriteria.m_166113_(FOOD_EATEN_IDENTIFIER + ResourceLocationUtils.formatTagFriendly(item.getRegistryName())));
        });

        // There is no per-item suffix here, so one criterion is shared by all items.
        food_eaten_counter = ObjectiveCriteria.m_166113_(FOOD_EATEN_COUNTER_IDENTIFIER);
    }
}
