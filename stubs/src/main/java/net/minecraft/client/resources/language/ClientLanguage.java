// Stand-in for Minecraft 1.18.2's ClientLanguage: only what scoreext calls, not the real game.
package net.minecraft.client.resources.language;

import com.google.common.collect.*;
import com.google.gson.JsonParser;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.locale.Language;
import net.minecraft.server.packs.resources.ResourceManager;

// Every assets/<ns>/lang/<code>.json on the class path.
public class ClientLanguage extends Language {
    private final Map<String, String> storage;

    private ClientLanguage(Map<String, String> storage) { this.storage = storage; }

    // The mod's mixin injects right after `map` is assigned, so keep that the first statement.
    public static ClientLanguage loadFrom(ResourceManager resourceManager, List<LanguageInfo> languages) {
        Map<String, String> map = Maps.newHashMap();
        for (LanguageInfo info : languages) appendFrom(info.getCode(), map);
        return new ClientLanguage(ImmutableMap.copyOf(map));
    }

    // Each "assets" root, a folder or in a jar; later files overwrite.
    private static void appendFrom(String code, Map<String, String> map) {
        try {
            for (URL root : Collections.list(ClientLanguage.class.getClassLoader().getResources("assets"))) {
                URI uri = root.toURI();
                try (FileSystem jar = uri.getScheme().equals("jar") ? FileSystems.newFileSystem(uri, Map.of()) : null;
                     DirectoryStream<Path> namespaces = Files.newDirectoryStream(Path.of(uri))) {
                    for (Path ns : namespaces) {
                        Path lang = ns.resolve("lang/" + code + ".json");
                        if (!Files.isRegularFile(lang)) continue;
                        try (Reader in = Files.newBufferedReader(lang)) {
                            JsonParser.parseReader(in).getAsJsonObject().entrySet().forEach(e -> map.put(e.getKey(), e.getValue().getAsString()));
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override public String getOrDefault(String key) { return storage.getOrDefault(key, key); }
    @Override public boolean has(String key) { return storage.containsKey(key); }
}
