// Stand-in for Forge 40's ModLoadingContext: only what scoreext calls, not the real library.
package net.minecraftforge.fml;

import java.util.*;
import net.minecraftforge.fml.config.*;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    private String activeModId = "minecraft";
    private final List<ModConfig> configs = new ArrayList<>();

    public static ModLoadingContext get() { return INSTANCE; }
    /**
     * Configs are kept in this list, not added to the active mod's container.
     */
    public void registerConfig(ModConfig.Type type, IConfigSpec<?> spec) { configs.add(new ModConfig(type, spec, activeModId)); }
    public void setActiveMod(String modId) { activeModId = modId; }
    public List<ModConfig> getConfigs() { return configs; }
}
