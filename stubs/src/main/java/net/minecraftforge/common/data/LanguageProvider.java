// Stand-in for Forge 40's LanguageProvider: only what scoreext calls, not the real library.
package net.minecraftforge.common.data;

import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import com.google.gson.*;
import net.minecraft.data.*;

/**
 * Writes collected translations as sorted JSON; unlike Forge, run takes no HashCache and rewrites
 * the file without a hash check.
 */
public abstract class LanguageProvider implements DataProvider {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    private final Map<String, String> data = new TreeMap<>();
    private final DataGenerator gen;
    private final String modid;
    private final String locale;

    public LanguageProvider(DataGenerator gen, String modid, String locale) {
        this.gen = gen;
        this.modid = modid;
        this.locale = locale;
    }

    protected abstract void addTranslations();

    @Override
    public void run() throws IOException {
        addTranslations();
        if (data.isEmpty()) return;
        Path file = gen.getOutputFolder().resolve("assets/" + modid + "/lang/" + locale + ".json");
        Files.createDirectories(file.getParent());
        Files.writeString(file, GSON.toJson(data) + "\n");
    }

    @Override
    public String getName() { return "Languages: " + locale; }

    public void add(String key, String value) {
        if (data.put(key, value) != null) throw new IllegalStateException("Duplicate translation key " + key);
    }
}
