package com.torralix.scoreext;

import static org.junit.jupiter.api.Assertions.*;

import com.torralix.scoreext.overlay.score.ScoreOverlay;
import com.torralix.scoreext.registry.ObjectiveCriteriaRegistry;
import com.torralix.scoreext.registry.StatsRegistry;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.minecraftforge.client.ClientRegistry;
import net.minecraftforge.client.gui.ForgeIngameGui;
import net.minecraftforge.client.gui.OverlayRegistry;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** What the mod's construction and setup register, and its config file. */
class LoadTest {

    @Test
    void clientSetupRegistersOverlayBelowChatAndKeys() {
        List<?> overlays = OverlayRegistry.orderedOverlays();
        assertEquals(overlays.indexOf(ForgeIngameGui.CHAT_PANEL_ELEMENT) - 1, overlays.indexOf(ScoreOverlay.INSTANCE));
        assertEquals(List.of("scoreext.key.hud.score", "scoreext.key.hud.score.modifier", "scoreext.key.hud.score.reset",
                        "scoreext.key.hud.score.up", "scoreext.key.hud.score.down", "scoreext.key.hud.score.sort"),
                ClientRegistry.keyBindings().stream().map(k -> k.getName()).toList());
        assertNotNull(ScoreboardExtensions.NETWORK);
    }

    @Test
    void statsFollowTheEditedTagListAndCategories() {
        assertEquals(Set.of("minecraft:logs", "forge:stone", "forge:sand"), StatsRegistry.MINED_TAGGED.keySet());
        assertEquals(new ResourceLocation("scoreext", "placed_tag_forge_sand"), Registry.f_122832_.get(new ResourceLocation("scoreext", "placed_tag_forge_sand")));
        assertNull(Registry.f_122832_.get(new ResourceLocation("scoreext", "mined_tag_minecraft_dirt")));
        for (MobCategory category : MobCategory.values()) {
            assertTrue(ObjectiveCriteria.byName("minecraft.custom:scoreext.entity_killed_" + category.m_21607_()).isPresent());
        }
        for (String name : List.of("entity_killed_passive", "entity_killed_hostile", "leftclicked_block", "rightclicked_block", "entity_interact")) {
            assertEquals(new ResourceLocation("scoreext", name), Registry.f_122832_.get(new ResourceLocation("scoreext", name)));
        }
    }

    @Test
    void criteriaCoverEveryEntityTypeAndOnlyEdibleItems() {
        ForgeRegistries.ENTITIES.forEach(type -> assertTrue(ObjectiveCriteria.byName("scoreext.entity_damage:"
                + type.getRegistryName().m_135827_() + "_" + type.getRegistryName().m_135815_()).isPresent()));
        assertTrue(ObjectiveCriteria.byName("scoreext.food_eaten:minecraft_apple").isPresent());
        assertFalse(ObjectiveCriteria.byName("scoreext.food_eaten:minecraft_stick").isPresent());
        assertNull(ObjectiveCriteriaRegistry.food_eaten.get(new ResourceLocation("minecraft:stick")));
        assertSame(ObjectiveCriteriaRegistry.food_eaten_counter, ObjectiveCriteria.byName("scoreext.food_eaten_counter").orElseThrow());
    }

    /** A second start, as a user would run it: the file is written with defaults, then a bad element is corrected. */
    @Test
    void configFileWrittenWithDefaultsAndCorrected(@TempDir Path dir) throws Exception {
        Path config = dir.resolve("config/scoreext-common.toml");
        runServer(dir);
        String written = Files.readString(config);
        assertTrue(written.contains("Print debug info to the console"), written);
        assertTrue(written.contains("[Tags]") && written.contains("\"forge:cobblestone\""), written);

        TestHost.write(config, "[Debug]\nprintDebug = true\n[Tags]\ntrackedBlockTags = [\"minecraft:logs\", 5]\n");
        runServer(dir);
        String corrected = Files.readString(config);
        assertFalse(corrected.contains("5]"), corrected);
        assertTrue(corrected.contains("\"minecraft:dirt\"") && corrected.contains("printDebug = true"), corrected);
    }

    private static void runServer(Path dir) throws Exception {
        String java = Path.of(System.getProperty("java.home"), "bin", "java").toString();
        Process process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "standin.Main", "server", dir.toString())
                .redirectErrorStream(true).redirectOutput(new File(dir.toFile(), "out.log")).start();
        process.getOutputStream().close();
        assertTrue(process.waitFor(60, TimeUnit.SECONDS));
        assertEquals(0, process.exitValue(), Files.readString(dir.resolve("out.log")));
    }
}
