package com.torralix.scoreext;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.locale.Language;
import net.minecraft.world.entity.MobCategory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.ModLoader;

/** The generated lang file and the names the client's language holds. */
class LanguageTest {

    @Test
    void dataRunWritesTheShippedLangFile(@TempDir Path out) throws Exception {
        ModLoader.runData(out);
        String generated = Files.readString(out.resolve("assets/scoreext/lang/en_us.json"));
        assertEquals(Files.readString(Path.of("src/generated/resources/assets/scoreext/lang/en_us.json")), generated);
        JsonObject lang = JsonParser.parseString(generated).getAsJsonObject();
        for (MobCategory category : MobCategory.values()) {
            assertTrue(lang.has("stat.scoreext.entity_killed_" + category.m_21607_()), category.name());
        }
        assertEquals("Killed Entities: UndergroundWaterCreature", lang.get("stat.scoreext.entity_killed_underground_water_creature").getAsString());
        assertEquals("Teleported %s to %s, %s, %s in %s", lang.get("commands.action.dimteleport.success.location.single").getAsString());
    }

    @Test
    void clientLanguageHoldsGeneratedAndInjectedNames() {
        Language language = Language.getInstance();
        assertEquals("Toggle Score HUD", language.getOrDefault("scoreext.key.hud.score"));
        assertEquals("Mined Tagged: forge:stone", language.getOrDefault("stat.scoreext.mined_tag_forge_stone"));
        assertEquals("Placed Tagged: forge:stone", language.getOrDefault("stat.scoreext.placed_tag_forge_stone"));
        assertFalse(language.has("stat.scoreext.mined_tag_minecraft_dirt"));
    }
}
