/*
 * Generates the English-style translation entries for the "scoreext" namespace at data-generation
 * time. One kill-stat key is built per MobCategory value, and a fixed set of keys is added for
 * extra stats, teleport command messages and key-binding labels. Each key is registered through
 * the inherited add call.
 */
package com.torralix.scoreext.datagen;

import com.torralix.scoreext.registry.StatsRegistry;

import java.util.Arrays;
import java.util.Locale;
import java.util.stream.Collectors;

import net.minecraft.data.DataGenerator;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.common.data.LanguageProvider;

import org.apache.commons.lang3.StringUtils;

public class ModLanguageProvider extends LanguageProvider {

	public ModLanguageProvider(DataGenerator gen, String locale) {
		super(gen, "scoreext", locale);
	}

	@Override
	protected void addTranslations() {
		for (MobCategory e : MobCategory.values()) {
			// The string from m_21607_ is split on underscores, and each piece is capitalized and
			// joined with no separator, so "foo_bar" becomes "FooBar". StringUtils.capitalize only
			// raises the first letter and leaves the rest unchanged.
			String[] nameSplit = e.m_21607_().split("_");
			String formattedName = Arrays.stream(nameSplit).map(StringUtils::capitalize).collect(Collectors.joining());
		    // The key suffix is lowercased with Locale.ROOT so the generated key does not change
		    // with the machine's default locale.
		    add(StatsRegistry.STAT_IDENTIFIER + "entity_killed_" + e.m_21607_().toLowerCase(Locale.ROOT), "Killed Entities: " + formattedName);
		}
		// These kill keys are not derived from MobCategory, so each has to be listed by hand next
		// to the looped ones.
		add(StatsRegistry.STAT_IDENTIFIER + "entity_killed_eitd_eyes", "Killed Entities: EyesInTheDark");
		add(StatsRegistry.STAT_IDENTIFIER + "entity_killed_passive", "Killed Entities: Passive");
		add(StatsRegistry.STAT_IDENTIFIER + "entity_killed_hostile", "Killed Entities: Hostile");
		add(StatsRegistry.STAT_IDENTIFIER + "leftclicked_block", "Leftclicked Block");
		add(StatsRegistry.STAT_IDENTIFIER + "rightclicked_block", "Rightclicked Block");
		add(StatsRegistry.STAT_IDENTIFIER + "entity_interact", "Interactions with Entities");

		// The %s placeholders are filled positionally by whatever code formats these keys, so
		// their count and order must match the arguments that code passes.
		add("commands.action.dimteleport.success.location.single", "Teleported %s to %s, %s, %s in %s");
		add("commands.action.dimteleport.success.location.multiple", "Teleported %s entities to %s, %s, %s in %s");
		add("commands.action.dimteleportspawn.success.location.single", "Teleported %s to %s, %s, %s in %s");
		add("commands.action.dimteleportspawn.success.location.multiple", "Teleported %s entities");

		add("scoreext.key.category", "Scoreboard Extensions");
		add("scoreext.key.hud.score", "Toggle Score HUD");
		add("scoreext.key.hud.category", "Scoreboard Extensions (ScoreHUD)");
		add("scoreext.key.hud.score.modifier", "Edit Mode");
		add("scoreext.key.hud.score.reset", "Clear Filter");
		add("scoreext.key.hud.score.up", "Scroll Up");
		add("scoreext.key.hud.score.down", "Scroll Down");
		add("scoreext.key.hud.score.sort", "Sort");

	}

}
