/*
 * Entry point of the scoreext mod: its constructor registers the common config spec, a
 * lowest-priority common-setup listener, five event handler classes on the Forge game bus and five
 * packet classes on a network channel named after the mod id. On the physical client it also wires
 * up client setup and the input and client handlers. Common setup then queues work that
 * initialises the objective criteria registry and then the stats registry, logging how long each
 * took. The network manager is kept in a public static field so other classes share the one
 * channel, and all logging goes through the prefixed helpers.
 */
package com.torralix.scoreext;

import com.torralix.scoreext.client.ClientSetup;
import com.torralix.scoreext.command.ServerCommands;
import com.torralix.scoreext.config.ConfigHandler;
import com.torralix.scoreext.handler.BlockEventHandler;
import com.torralix.scoreext.handler.ClientHandler;
import com.torralix.scoreext.handler.InputHandler;
import com.torralix.scoreext.handler.LivingEventHandler;
import com.torralix.scoreext.handler.PlayerInteractEventHandler;
import com.torralix.scoreext.handler.ServerHandler;
import com.torralix.scoreext.network.NetworkManager;
import com.torralix.scoreext.network.packet.ClientScoreHUDSyncPacket;
import com.torralix.scoreext.network.packet.ClientScoreHUDTrackedPacket;
import com.torralix.scoreext.network.packet.ClientScoreHUDUpdatePacket;
import com.torralix.scoreext.network.packet.ScoreHUDRequestTrackingPacket;
import com.torralix.scoreext.network.packet.ScoreHUDSyncPacket;
import com.torralix.scoreext.registry.ObjectiveCriteriaRegistry;
import com.torralix.scoreext.registry.StatsRegistry;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("scoreext")
public class ScoreboardExtensions
{
    /**
     * Logger named after the mod id; the three helpers below route every message through it.
     */
    private static final Logger LOGGER = LogManager.getLogger("scoreext");

    /**
     * Assigned once in the constructor and null before then, so code that sends packets must run
     * after the mod has been constructed.
     */
    public static NetworkManager NETWORK;

    /**
     * Each helper prepends the same bracketed tag so the mod's lines stand out in the shared log.
     */
    public static void logInfo(String msg) { LOGGER.info("[Scoreboard Extensions] " + msg); }
    public static void logWarn(String msg) { LOGGER.warn("[Scoreboard Extensions] " + msg); }
    public static void logError(String msg) { LOGGER.error("[Scoreboard Extensions] " + msg); }


    public ScoreboardExtensions() {
        // Register the configs
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ConfigHandler.COMMON_SPEC);
        // Register the setup method for modloading
        FMLJavaModLoadingContext.get().getModEventBus().addListener(EventPriority.LOWEST, this::onFMLCommonSetup);

        // Register the listeners
        MinecraftForge.EVENT_BUS.register(PlayerInteractEventHandler.class);
        MinecraftForge.EVENT_BUS.register(LivingEventHandler.class);
        MinecraftForge.EVENT_BUS.register(ServerHandler.class);
        MinecraftForge.EVENT_BUS.register(ServerCommands.class);
        MinecraftForge.EVENT_BUS.register(BlockEventHandler.class);

        // The channel name matches the mod id; packet classes must be registered on it before any
        // can be sent or received.
        NETWORK = new NetworkManager("scoreext");
        NETWORK.registerPackets(
                ScoreHUDRequestTrackingPacket.class,
                ScoreHUDSyncPacket.class,
                ClientScoreHUDUpdatePacket.class,
                ClientScoreHUDTrackedPacket.class,
                ClientScoreHUDSyncPacket.class
        );

        // The supplier is only evaluated on the physical client, so the client-only classes
        // referenced by onClientSetup are never touched on a dedicated server.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> this::onClientSetup);
    }

    /**
     * Runs on the mod event bus; enqueueWork defers the registry setup to the main thread after
     * the parallel setup phase, rather than running it on a worker thread.
     */
    private void onFMLCommonSetup(FMLCommonSetupEvent event) {
        event.enqueueWork(() -> {
            // The start time is taken again before the second registry so each log line reports
            // only its own init, e.g. a 12 ms StatsRegistry init logs "took: 12ms" however long
            // the first one took.
            long startTime = System.currentTimeMillis();
            ObjectiveCriteriaRegistry.init();
            logInfo("Constructed ObjectiveCriteriaRegistry, took: " + (System.currentTimeMillis() - startTime) + "ms");

            startTime = System.currentTimeMillis();
            StatsRegistry.init();
            logInfo("Constructed StatsRegistry, took: " + (System.currentTimeMillis() - startTime) + "ms");
        });
    }

    private void onClientSetup() {
        // ClientSetup goes on the mod bus because it listens for FMLClientSetupEvent, a mod
        // lifecycle event; the two handlers below listen on the game bus.
        FMLJavaModLoadingContext.get().getModEventBus().register(ClientSetup.class);

        MinecraftForge.EVENT_BUS.register(InputHandler.class);
        MinecraftForge.EVENT_BUS.register(ClientHandler.class);
    }
}
