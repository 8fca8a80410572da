// Stand-in for Minecraft 1.18.2's ServerFunctionLibrary: only what scoreext calls, not the real game.
package net.minecraft.server;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import com.google.gson.*;
import net.minecraft.commands.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.level.block.*;

public class ServerFunctionLibrary {
    private final Map<ResourceLocation, CommandFunction> functions = new LinkedHashMap<>();
    private final Map<ResourceLocation, Tag<CommandFunction>> tags = new HashMap<>();

    // Host: datapacks/<pack>/data/<ns>/functions, tags/functions, tags/blocks; tag files with the same id add up.
    public static ServerFunctionLibrary load(Path datapacks) {
        ServerFunctionLibrary lib = new ServerFunctionLibrary();
        Map<ResourceLocation, List<String>> functionTags = new HashMap<>(), blockTags = new HashMap<>();
        for (Path pack : list(datapacks, null)) {
            for (Path ns : list(pack.resolve("data"), null)) {
                Path dir = ns.resolve("functions");
                for (Path file : list(dir, ".mcfunction")) {
                    ResourceLocation id = id(ns, dir, file);
                    // Lines are kept as text and parsed only when run, so a bad command shows up
                    // then; Minecraft parses them at load and leaves out a function that fails.
                    lib.functions.put(id, new CommandFunction(id, read(file).lines().map(String::trim).filter(l -> !l.isEmpty() && !l.startsWith("#")).toList()));
                }
                readTags(ns, ns.resolve("tags/functions"), functionTags);
                readTags(ns, ns.resolve("tags/blocks"), blockTags);
            }
        }
        functionTags.keySet().forEach(t -> lib.tags.put(t, new Tag<>(new ArrayList<>(resolve(t, functionTags, lib.functions::get, new HashSet<>())))));
        Map<ResourceLocation, Set<Block>> bound = new HashMap<>();
        blockTags.keySet().forEach(t -> bound.put(t, resolve(t, blockTags, Block::byId, new HashSet<>())));
        Block.bindTags(bound);
        return lib;
    }

    public Tag<CommandFunction> m_136097_(ResourceLocation id) { return tags.getOrDefault(id, Tag.empty()); } // getTag

    // "#tag" entries expanded, unknown ids skipped
    private static <T> Set<T> resolve(ResourceLocation tag, Map<ResourceLocation, List<String>> raw, Function<ResourceLocation, T> lookup, Set<ResourceLocation> seen) {
        Set<T> out = new LinkedHashSet<>();
        if (seen.add(tag)) {
            // An unknown id is dropped quietly here; Minecraft does not load a tag that is missing
            // a required entry and logs the missing references.
            for (String entry : raw.getOrDefault(tag, List.of())) {
                if (entry.startsWith("#")) out.addAll(resolve(new ResourceLocation(entry.substring(1)), raw, lookup, seen));
                else Optional.ofNullable(lookup.apply(new ResourceLocation(entry))).ifPresent(out::add);
            }
        }
        return out;
    }

    private static void readTags(Path ns, Path dir, Map<ResourceLocation, List<String>> into) { // {"values": ["ns:id", "#ns:tag"]}
        for (Path file : list(dir, ".json")) {
            JsonArray values = JsonParser.parseString(read(file)).getAsJsonObject().getAsJsonArray("values");
            // Every entry must be a plain string and "replace" is ignored; Minecraft honours
            // replace and also accepts {"id", "required"} objects.
            values.forEach(v -> into.computeIfAbsent(id(ns, dir, file), k -> new ArrayList<>()).add(v.getAsString()));
        }
    }

    private static ResourceLocation id(Path ns, Path root, Path file) {
        String rel = root.relativize(file).toString().replace(File.separatorChar, '/');
        return new ResourceLocation(ns.getFileName().toString(), rel.substring(0, rel.lastIndexOf('.')));
    }

    private static String read(Path file) {
        try { return Files.readString(file); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    private static List<Path> list(Path dir, String ext) { // sorted: subfolders (ext null), or files with ext at any depth
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = ext == null ? Files.list(dir).filter(Files::isDirectory) : Files.walk(dir).filter(p -> p.toString().endsWith(ext))) {
            return s.sorted().toList();
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
