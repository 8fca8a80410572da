// Stand-in for Forge 40's ModLoadingContext: only what scoreext calls, not the real library.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.config.IConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    private String activeModId = "minecraft";
    private final List<ModConfig> configs = new ArrayList<>();

    public static ModLoadingContext get() { return INSTANCE; }
    public void registerConfig(ModConfig.Type type, IConfigSpec<?> spec) { configs.add(new ModConfig(type, spec, activeModId)); }
    public String getActiveNamespace() { return activeModId; }

    /** Host: the mod being loaded. */
    public void setActiveMod(String modId) { activeModId = modId; }

    /** Host: every config registered so far. */
    public List<ModConfig> getConfigs() { return configs; }
}
