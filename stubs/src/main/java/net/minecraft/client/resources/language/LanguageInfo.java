// Stand-in for Minecraft 1.18.2's LanguageInfo: only what scoreext calls, not the real game.
package net.minecraft.client.resources.language;

public class LanguageInfo {
    private final String code;
    private final String region;
    private final String name;

    public LanguageInfo(String code, String region, String name) {
        this.code = code;
        this.region = region;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getRegion() {
        return region;
    }

    public String getName() {
        return name;
    }
}
