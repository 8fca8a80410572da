// Stand-in for Minecraft 1.18.2's Language: only what scoreext calls, not the real game.
package net.minecraft.locale;

// The server side's: no translations.
public class Language {
    private static volatile Language instance = new Language();

    public static Language getInstance() { return instance; }
    public static void inject(Language language) { instance = language; }

    public String getOrDefault(String key) { return key; }
    public boolean has(String key) { return false; }
}
