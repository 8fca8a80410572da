/*
 * Builds the common config spec once, in a static block, and copies its values into plain static
 * fields whenever Forge loads or reloads that config. The mod constructor registers COMMON_SPEC,
 * and the mod-bus listener reacts only to events for that spec. Until the first bake the static
 * fields keep their Java defaults, false and null, so code should read them only after the config
 * has loaded.
 */
package com.torralix.scoreext.config;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

import org.apache.commons.lang3.tuple.Pair;

@Mod.EventBusSubscriber(modid = "scoreext", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ConfigHandler {

    public static final CommonConfig COMMON_CONFIG;
    public static final ForgeConfigSpec COMMON_SPEC;
    static {
        // One builder pass yields both the config holder and its spec, so the values read in
        // bakeCommonConfig are the ones backed by COMMON_SPEC.
        final Pair<CommonConfig, ForgeConfigSpec> commonSpecPair = new ForgeConfigSpec.Builder().configure(CommonConfig::new);
        COMMON_CONFIG = commonSpecPair.getLeft();
        COMMON_SPEC = commonSpecPair.getRight();
    }


    public static boolean printDebug;
    /**
     * Null until the first bake; afterwards it holds the configured tag ids as strings.
     */
    public static List<? extends String> trackedBlockTags;



    @SubscribeEvent
    public static void onModConfigEvent(final ModConfigEvent configEvent) {
        // Compares by identity so events for any other config spec are ignored.
        if (configEvent.getConfig().getSpec() == COMMON_SPEC) {
            bakeCommonConfig();
        }
    }

    public static void bakeCommonConfig() {
        printDebug = COMMON_CONFIG.printDebug.get();
        trackedBlockTags = COMMON_CONFIG.trackedBlockTags.get();
    }

    public static class CommonConfig {
        public final ForgeConfigSpec.BooleanValue printDebug;
        public final ForgeConfigSpec.ConfigValue<List<? extends String>> trackedBlockTags;
        /**
         * Default tag ids written to the file when the list is absent; Arrays.asList gives a
         * fixed-size list.
         */
        List<? extends String> defaultBlockTags = Arrays.asList(
                "minecraft:logs",
                "minecraft:dirt",
                "forge:stone",
                "forge:glass",
                "forge:cobblestone"
        );
        public CommonConfig(ForgeConfigSpec.Builder builder) {
            // Accepts any String, including an empty one, and rejects every other element type in
            // the list.
            Predicate<Object> stringValidator = (o) -> o instanceof String;

            builder.push("Debug");
            printDebug = builder
                    .comment("Print debug info to the console")
                    .define("printDebug", false);
            // The pop must come before the next push, otherwise the Tags section would nest inside
            // Debug.
            builder.pop();

            builder.push("Tags");
            trackedBlockTags = builder
                    .comment("List of block tags to register placed/mined stats for")
                    .defineList("trackedBlockTags", defaultBlockTags, stringValidator);
            builder.pop();
        }
    }
}
