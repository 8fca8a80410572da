/*
 * Counts server-side block left clicks, block right clicks and entity interactions into custom
 * player stats. Each is counted only for the main hand, so an action reported once per hand counts
 * once.
 */
package com.torralix.scoreext.handler;

import com.torralix.scoreext.registry.StatsRegistry;

import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class PlayerInteractEventHandler {

    @SubscribeEvent
    public static void onLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
        // Client-side copies of these events are ignored, so each action is counted once on the
        // server.
        if (event.getSide().isServer()) {
            if (event.getHand() == InteractionHand.MAIN_HAND) {
                boolean shouldTrigger = true;
                // a click reported on the bottom face only counts if the player is really looking at a bottom face
                if (event.getFace() == Direction.DOWN) {
                    // The re-check ray uses the player's reach attribute value as its length, with
                    // partial tick 0 and false as the last flag.
                    double pickRange = event.getPlayer().m_21051_(ForgeMod.REACH_DISTANCE.get()).m_22135_();
                    HitResult hit = event.getPlayer().m_19907_(pickRange, 0.0F, false);
                    // A miss or a non-block hit leaves shouldTrigger true, so the click still
                    // counts; only a block hit on a face other than DOWN suppresses it.
                    if (hit instanceof BlockHitResult blockHit && hit.m_6662_() == HitResult.Type.BLOCK && blockHit.m_82434_() != Direction.DOWN) shouldTrigger = false;
                }
                if (shouldTrigger) event.getPlayer().m_36220_(StatsRegistry.LEFTCLICKED_BLOCK);
            }
        }
    }

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        if (event.getSide().isServer()) {
            if (event.getHand() == InteractionHand.MAIN_HAND) {
                event.getPlayer().m_36220_(StatsRegistry.RIGHTCLICKED_BLOCK);
            }
        }
    }

    @SubscribeEvent
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        if (event.getSide().isServer()) {
            if (event.getHand() == InteractionHand.MAIN_HAND) {
                event.getPlayer().m_36220_(StatsRegistry.ENTITY_INTERACT);
            }
        }
    }

}
