// Stand-in for Minecraft 1.18.2's ClientLanguage: only what scoreext calls, not the real game.
package net.minecraft.client.resources.language;

import com.google.common.collect.*;
import com.google.gson.JsonParser;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.jar.*;
import net.minecraft.locale.Language;
import net.minecraft.server.packs.resources.ResourceManager;

// The client's translations: every assets/<ns>/lang/<code>.json on the class path.
public class ClientLanguage extends Language {
    private final Map<String, String> storage;

    private ClientLanguage(Map<String, String> storage) { this.storage = storage; }

    // The mod's mixin injects right after `map` is assigned, so keep that the first statement.
    public static ClientLanguage loadFrom(ResourceManager resourceManager, List<LanguageInfo> languages) {
        Map<String, String> map = Maps.newHashMap();
        for (LanguageInfo info : languages) appendFrom(info.getCode(), map);
        return new ClientLanguage(ImmutableMap.copyOf(map));
    }

    // Each "assets" root (folders and jars), every namespace in it; later files overwrite.
    private static void appendFrom(String code, Map<String, String> map) {
        String file = "/lang/" + code + ".json";
        try {
            for (URL root : Collections.list(ClientLanguage.class.getClassLoader().getResources("assets"))) {
                if (root.getProtocol().equals("file")) {
                    try (DirectoryStream<Path> namespaces = Files.newDirectoryStream(Path.of(root.toURI()))) {
                        for (Path ns : namespaces) {
                            Path lang = ns.resolve(file.substring(1));
                            if (Files.isRegularFile(lang)) read(Files.newInputStream(lang), map);
                        }
                    }
                } else if (root.openConnection() instanceof JarURLConnection conn) {
                    conn.setUseCaches(false);
                    try (JarFile jar = conn.getJarFile()) {
                        for (JarEntry e : Collections.list(jar.entries())) {
                            String n = e.getName();
                            if (n.startsWith("assets/") && n.endsWith(file) && n.indexOf('/', 7) == n.length() - file.length()) read(jar.getInputStream(e), map);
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

    private static void read(InputStream stream, Map<String, String> map) throws IOException {
        try (Reader in = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
            JsonParser.parseReader(in).getAsJsonObject().entrySet().forEach(e -> map.put(e.getKey(), e.getValue().getAsString()));
        }
    }

    @Override
    public String getOrDefault(String key) { return storage.getOrDefault(key, key); }

    @Override
    public boolean has(String key) { return storage.containsKey(key); }
}
