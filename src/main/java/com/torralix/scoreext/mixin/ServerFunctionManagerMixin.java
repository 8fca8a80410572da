/*
 * Runs extra datapack function tags for players during the server's function tick. At the head of
 * each tick, and only while at least one player is online, it drains the queued player ids of
 * every FunctionEvents entry and runs that entry's functions as each player it finds. It then runs
 * the functions of the scoreext:player_tick tag once per online player. After each function reload
 * it queues all online players for the LOAD event and refreshes the cached player_tick functions,
 * so those queued loads run on the next tick.
 */
package com.torralix.scoreext.mixin;

import com.torralix.scoreext.function.EventEntry;
import com.torralix.scoreext.function.EventType;
import com.torralix.scoreext.function.FunctionEvents;
import com.google.common.collect.ImmutableList;

import java.util.Collection;
import java.util.List;

import net.minecraft.commands.CommandFunction;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.ServerFunctionLibrary;
import net.minecraft.server.ServerFunctionManager;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerFunctionManager.class)
public abstract class ServerFunctionManagerMixin {

    @Shadow MinecraftServer f_136101_;
    @Shadow abstract int m_136112_(CommandFunction p_136113_, CommandSourceStack p_136114_);

    private static final ResourceLocation PLAYER_TICK_FUNCTION_TAG = new ResourceLocation("scoreext", "player_tick");
    /**
     * Empty until the first postReload, so ticks before any reload run no per-player functions;
     * each reload replaces it with an immutable copy of the tag's functions.
     */
    private List<CommandFunction> player_ticking = ImmutableList.of();


    @Inject(method = "tick()V", at = @At("HEAD"))
    public void tick(CallbackInfo ci) {
        PlayerList playerList = f_136101_.m_6846_();
        if (playerList != null) {
            int playerCount = playerList.m_11309_();
            if (playerCount > 0) {
                for (EventEntry entry : FunctionEvents.getEntries()) {
                    // The loop ends only once getFromCache has drained the cache; an id whose
                    // player is no longer in the list is taken and dropped, not queued again.
                    while (!entry.hasEmptyCache()) {
                        ServerPlayer targetPlayer = playerList.m_11259_(entry.getFromCache());
                        if (targetPlayer != null) {
                            // Each function runs as the player's own command source, with
                            // m_81325_(2) and then m_81324_() applied to it.
                            this.executeTagFunctionsAs(entry.functions, entry.EVENT_ID, targetPlayer.m_20203_().m_81325_(2).m_81324_());
                        }
                    }
                }
                for(ServerPlayer serverplayer : playerList.m_11314_()) {
                    this.executeTagFunctionsAs(player_ticking, PLAYER_TICK_FUNCTION_TAG, serverplayer.m_20203_().m_81325_(2).m_81324_());
                }
            }
        }
    }

    @Inject(method = "postReload(Lnet/minecraft/server/ServerFunctionLibrary;)V", at = @At("HEAD"))
    private void postReload(ServerFunctionLibrary reloader, CallbackInfo ci) {
        PlayerList playerList = f_136101_.m_6846_();
        if (playerList != null) {
            // Online players' ids are queued at the head of the reload, so they wait in the LOAD
            // cache and run on the next tick.
            FunctionEvents.addAllToCache(playerList.m_11314_().stream().map(Entity::m_142081_).toList(), EventType.LOAD);
        }
        this.player_ticking = ImmutableList.copyOf(reloader.m_136097_(PLAYER_TICK_FUNCTION_TAG).m_6497_());
        FunctionEvents.postReload(reloader);
    }

    private void executeTagFunctionsAs(Collection<CommandFunction> functions, ResourceLocation functionTag, CommandSourceStack commandSourceStack) {
        // m_6521_ with the tag name and m_7238_ bracket the loop as a matched pair; a return
        // between them would leave the pair unbalanced.
        this.f_136101_.m_129905_().m_6521_(functionTag::toString);

        for(CommandFunction commandfunction : functions) {
            this.m_136112_(commandfunction, commandSourceStack);
        }

        this.f_136101_.m_129905_().m_7238_();
    }




}
