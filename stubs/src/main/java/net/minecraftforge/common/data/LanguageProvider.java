// Stand-in for Forge 40's LanguageProvider: only what scoreext calls, not the real library.
package net.minecraftforge.common.data;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;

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

    /** Writes assets/<modid>/lang/<locale>.json, keys sorted. */
    @Override
    public void run() throws IOException {
        addTranslations();
        if (data.isEmpty()) return;
        Path file = gen.getOutputFolder().resolve("assets/" + modid + "/lang/" + locale + ".json");
        Files.createDirectories(file.getParent());
        Files.writeString(file, GSON.toJson(data) + "\n", StandardCharsets.UTF_8);
    }

    @Override
    public String getName() { return "Languages: " + locale; }

    public void add(String key, String value) {
        if (data.put(key, value) != null) throw new IllegalStateException("Duplicate translation key " + key);
    }
}
