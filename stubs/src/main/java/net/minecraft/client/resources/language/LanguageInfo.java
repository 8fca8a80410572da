// Stand-in for Minecraft 1.18.2's LanguageInfo: only what scoreext calls, not the real game.
package net.minecraft.client.resources.language;

public class LanguageInfo {
    private final String code;

    public LanguageInfo(String code) { this.code = code; }

    public String getCode() { return code; }
}
