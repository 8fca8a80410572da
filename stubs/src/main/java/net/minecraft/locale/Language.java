// Stand-in for Minecraft 1.18.2's Language: only what scoreext calls, not the real game.
package net.minecraft.locale;

/** The current translation table. This base one is empty (the server side); ClientLanguage overrides it. */
public class Language {
    private static volatile Language instance = new Language();

    protected Language() {
    }

    public static Language getInstance() { return instance; }
    public static void inject(Language language) { instance = language; }

    /** The translation of key, or key itself when there is none. */
    public String getOrDefault(String key) { return key; }
    public boolean has(String key) { return false; }
}
