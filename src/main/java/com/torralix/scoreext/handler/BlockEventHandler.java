package com.torralix.scoreext.handler;

import com.torralix.scoreext.registry.StatsRegistry;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class BlockEventHandler {

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        awardTaggedStats(event.getPlayer(), event.getState(), StatsRegistry.MINED_TAGGED);
    }

    @SubscribeEvent
    public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        // Blocks placed by anything other than a player are not counted.
        if (event.getEntity() instanceof Player player) {
            awardTaggedStats(player, event.getPlacedBlock(), StatsRegistry.PLACED_TAGGED);
        }
    }

    /**
     * The map keys are the configured tag strings, so a block in several tracked tags awards each
     * of their stats once.
     */
    private static void awardTaggedStats(Player player, BlockState state, Map<String, ResourceLocation> taggedStats) {
        for (Map.Entry<String, ResourceLocation> entry : taggedStats.entrySet()) {
            if (state.m_204336_(BlockTags.create(new ResourceLocation(entry.getKey())))) {
                player.m_36220_(entry.getValue());
            }
        }
    }

}
