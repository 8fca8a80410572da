package com.torralix.scoreext.datagen;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.forge.event.lifecycle.GatherDataEvent;

/**
 * Subscribes on the MOD bus, where the data run posts GatherDataEvent.
 */
@Mod.EventBusSubscriber(modid = "scoreext", bus = Mod.EventBusSubscriber.Bus.MOD)
public class DataGenerators {

	@SubscribeEvent
	public static void onGatherData(GatherDataEvent event) {
		// Language files are client assets, so they are only generated when client data is asked for.
		if (event.includeClient()) {
			event.getGenerator().addProvider(new ModLanguageProvider(event.getGenerator(), "en_us"));
		}
	}

}
