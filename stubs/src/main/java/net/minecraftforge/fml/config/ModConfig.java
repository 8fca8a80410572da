// Stand-in for Forge 40's ModConfig: only what scoreext calls, not the real library.
package net.minecraftforge.fml.config;

import java.util.Locale;

public class ModConfig {
    private final Type type;
    private final IConfigSpec<?> spec;
    private final String modId;

    /**
     * Forge's constructor takes a ModContainer, not a mod id string.
     */
    public ModConfig(Type type, IConfigSpec<?> spec, String modId) {
        this.type = type;
        this.spec = spec;
        this.modId = modId;
    }

    public Type getType() { return type; }
    public IConfigSpec<?> getSpec() { return spec; }
    public String getModId() { return modId; }
    public String getFileName() { return modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml"; }

    public enum Type { COMMON, CLIENT, SERVER }
}
