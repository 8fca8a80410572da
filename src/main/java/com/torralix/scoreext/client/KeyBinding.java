/*
 * Holds the six key mappings that drive the score HUD, each named by a translation key. init
 * builds every mapping with the in-game conflict context, no modifier and a default key given by
 * its key name, then registers all six with the client so they show in the controls menu and
 * receive presses. The mapping fields are null until init runs, which happens from ClientSetup
 * during client setup. The main HUD key sits in its own category, while the five keys that adjust
 * the HUD share a second one.
 */
package com.torralix.scoreext.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.ClientRegistry;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.client.settings.KeyModifier;

public class KeyBinding {

	/**
	 * Category used only by mapHudScore; the other five mappings use KEY_CATEGORIES_HUD.
	 */
	public static final String KEY_CATEGORIES = "scoreext.key.category";


	public static final String KEY_CATEGORIES_HUD = "scoreext.key.hud.category";
	public static final String KEY_HUD_SCORE = "scoreext.key.hud.score";
	/**
	 * Null until init has run; reading it earlier, or on a dedicated server, gives null.
	 */
	public static KeyMapping mapHudScore;

	public static final String KEY_HUD_SCORE_EDIT_MODE = "scoreext.key.hud.score.modifier";
	public static KeyMapping mapHudScoreModifier;
	public static final String KEY_HUD_SCORE_CLEAR = "scoreext.key.hud.score.reset";
	public static KeyMapping mapHudScoreReset;
	public static final String KEY_HUD_SCORE_UP = "scoreext.key.hud.score.up";
	public static KeyMapping mapHudScoreScrollUp;
	public static final String KEY_HUD_SCORE_DOWN = "scoreext.key.hud.score.down";
	public static KeyMapping mapHudScoreScrollDown;

	public static final String KEY_HUD_SCORE_SORT = "scoreext.key.hud.score.sort";
	public static KeyMapping mapHudScoreSort;

	public static void init() {
		// IN_GAME means the key only acts while no screen is open and only clashes with other
		// in-game keys; its default is the keypad divide key.
		mapHudScore = new KeyMapping(KEY_HUD_SCORE, KeyConflictContext.IN_GAME, KeyModifier.NONE, InputConstants.m_84851_("key.keyboard.keypad.divide"), KEY_CATEGORIES);
		// The G key default, unlike the other defaults, is not on the keypad.
		mapHudScoreModifier = new KeyMapping(KEY_HUD_SCORE_EDIT_MODE, KeyConflictContext.IN_GAME, KeyModifier.NONE, InputConstants.m_84851_("key.keyboard.g"), KEY_CATEGORIES_HUD);
		mapHudScoreReset = new KeyMapping(KEY_HUD_SCORE_CLEAR, KeyConflictContext.IN_GAME, KeyModifier.NONE, InputConstants.m_84851_("key.keyboard.keypad.multiply"), KEY_CATEGORIES_HUD);
		mapHudScoreScrollUp = new KeyMapping(KEY_HUD_SCORE_UP, KeyConflictContext.IN_GAME, KeyModifier.NONE, InputConstants.m_84851_("key.keyboard.keypad.subtract"), KEY_CATEGORIES_HUD);
		mapHudScoreScrollDown = new KeyMapping(KEY_HUD_SCORE_DOWN, KeyConflictContext.IN_GAME, KeyModifier.NONE, InputConstants.m_84851_("key.keyboard.keypad.add"), KEY_CATEGORIES_HUD);
		mapHudScoreSort = new KeyMapping(KEY_HUD_SCORE_SORT, KeyConflictContext.IN_GAME, KeyModifier.NONE, InputConstants.m_84851_("key.keyboard.keypad.decimal"), KEY_CATEGORIES_HUD);

		// A mapping that is built but not registered never appears in the controls menu and never
		// sees key presses, so each of the six is registered here.
		ClientRegistry.registerKeyBinding(mapHudScore);
		ClientRegistry.registerKeyBinding(mapHudScoreModifier);
		ClientRegistry.registerKeyBinding(mapHudScoreReset);
		ClientRegistry.registerKeyBinding(mapHudScoreScrollUp);
		ClientRegistry.registerKeyBinding(mapHudScoreScrollDown);
		ClientRegistry.registerKeyBinding(mapHudScoreSort);
	}

}
