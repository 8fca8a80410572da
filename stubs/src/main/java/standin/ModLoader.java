// Stand-in host: loads the mod as FML does (dist, @Mod + @EventBusSubscriber classes, configs, setup events, data run). Not the real loader.
package standin;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.io.ParsingMode;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.electronwill.nightconfig.toml.TomlParser;
import com.electronwill.nightconfig.toml.TomlWriter;
import net.minecraft.data.DataGenerator;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.forge.event.lifecycle.GatherDataEvent;
import org.apache.logging.log4j.LogManager;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

public final class ModLoader {
    private static final Map<String, IEventBus> MOD_BUSES = new LinkedHashMap<>();
    private static Dist loadedDist;
    private static RuntimeException failure;

    private record Subscriber(String className, List<String> dists, String modid, String bus) {}

    private ModLoader() {}

    /** DESIGN.md steps 2-5, once per JVM: a repeat with the same dist does nothing, another dist throws. */
    public static synchronized void load(Dist dist, Path gameDir) {
        if (failure != null) throw new IllegalStateException("Mod loading failed earlier", failure);
        if (loadedDist == dist) return;
        if (loadedDist != null) throw new IllegalStateException("Mods already loaded for " + loadedDist + ", not " + dist);
        try {
            doLoad(dist, gameDir);
            loadedDist = dist;
        } catch (IOException e) {
            throw failure = new UncheckedIOException(e);
        } catch (RuntimeException e) {
            throw failure = e;
        }
    }

    /** The data run, `standin.ModLoader <outputDir> [gameDir]`: loads the mod as the client does, then runs step 6. */
    public static void main(String[] args) {
        load(Dist.CLIENT, Path.of(args.length > 1 ? args[1] : "run"));
        runData(Path.of(args[0]));
    }

    /** The mod bus of the (first) loaded mod; null before load. */
    public static synchronized IEventBus modBus() {
        return MOD_BUSES.values().stream().findFirst().orElse(null);
    }

    /** Step 6: GatherDataEvent on the mod bus, then the generator's providers write under outputDir. */
    public static synchronized void runData(Path outputDir) {
        if (MOD_BUSES.isEmpty()) throw new IllegalStateException("ModLoader.load must run before runData");
        DataGenerator generator = new DataGenerator(outputDir);
        MOD_BUSES.forEach((id, bus) -> activate(id, bus).post(new GatherDataEvent(generator, true, true)));
        try {
            generator.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void doLoad(Dist dist, Path gameDir) throws IOException {
        FMLEnvironment.dist = dist;
        MixinBoot.boot(dist);
        ClassLoader cl = MixinService.loader();
        Map<String, String> mods = new LinkedHashMap<>();
        List<Subscriber> subscribers = new ArrayList<>();
        // The class path entries holding a META-INF/mods.toml are the mods' code sources.
        for (URL url : Collections.list(cl.getResources("META-INF/mods.toml"))) {
            try {
                scan(Path.of(url.toURI()).getParent().getParent(), mods, subscribers);
            } catch (java.net.URISyntaxException | java.nio.file.FileSystemNotFoundException e) {
                throw new IOException("Mods must be in a class folder: " + url, e);
            }
        }
        if (mods.isEmpty()) throw new IllegalStateException("No @Mod class next to a META-INF/mods.toml on the class path");
        for (Map.Entry<String, String> mod : mods.entrySet()) {
            IEventBus bus = new EventBus();
            MOD_BUSES.put(mod.getKey(), bus);
            activate(mod.getKey(), bus);
            LogManager.getLogger().info("Constructing mod {} ({})", mod.getKey(), mod.getValue());
            try {
                Class.forName(mod.getValue(), true, cl).getDeclaredConstructor().newInstance();
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof RuntimeException r) throw r;
                throw new IllegalStateException("Failed to construct " + mod.getValue(), e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Failed to construct " + mod.getValue(), e);
            }
            for (Subscriber s : subscribers) {
                if (!s.dists.contains(dist.name()) || !(s.modid.isEmpty() || s.modid.equals(mod.getKey()))) continue;
                try {
                    (s.bus.equals("MOD") ? bus : MinecraftForge.EVENT_BUS).register(Class.forName(s.className, false, cl));
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        for (ModConfig config : ModLoadingContext.get().getConfigs()) {
            IEventBus bus = MOD_BUSES.get(config.getModId());
            if (bus == null || !(config.getType() == ModConfig.Type.COMMON || config.getType() == ModConfig.Type.CLIENT && dist == Dist.CLIENT)) continue;
            loadConfig(config, gameDir.resolve("config").resolve(config.getFileName()));
            activate(config.getModId(), bus).post(new ModConfigEvent.Loading(config));
        }
        MOD_BUSES.forEach((id, bus) -> setup(activate(id, bus), new FMLCommonSetupEvent()));
        if (dist == Dist.CLIENT) MOD_BUSES.forEach((id, bus) -> setup(activate(id, bus), new FMLClientSetupEvent()));
    }

    private static IEventBus activate(String modId, IEventBus bus) {
        ModLoadingContext.get().setActiveMod(modId);
        FMLJavaModLoadingContext.get().setModEventBus(bus);
        return bus;
    }

    private static void setup(IEventBus bus, ParallelDispatchEvent event) {
        bus.post(event);
        event.runEnqueuedWork();
    }

    /** Written with defaults and comments when missing; read with night-config, and corrected and rewritten when invalid. */
    private static void loadConfig(ModConfig config, Path file) throws IOException {
        CommentedConfig data = TomlFormat.instance().createConfig(LinkedHashMap::new);
        boolean exists = Files.exists(file);
        if (exists) {
            try (Reader r = Files.newBufferedReader(file)) {
                new TomlParser().parse(r, data, ParsingMode.REPLACE);
            }
        }
        if (!exists || !config.getSpec().isCorrect(data)) {
            if (exists) LogManager.getLogger().warn("Configuration file {} is not correct. Correcting", file);
            config.getSpec().correct(data);
            Files.createDirectories(file.getParent());
            try (Writer w = Files.newBufferedWriter(file)) {
                new TomlWriter().write(data, w);
            }
        }
        config.getSpec().acceptConfig(data);
    }

    /** Reads the annotations of every class under root with ASM, without loading (initialising) the classes. */
    private static void scan(Path root, Map<String, String> mods, List<Subscriber> subscribers) throws IOException {
        List<Path> files;
        try (Stream<Path> walk = Files.walk(root)) {
            files = walk.filter(p -> p.toString().endsWith(".class")).sorted().toList();
        }
        for (Path p : files) {
            ClassNode node = new ClassNode();
            new ClassReader(Files.readAllBytes(p)).accept(node, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
            String name = Type.getObjectType(node.name).getClassName();
            for (AnnotationNode a : node.visibleAnnotations == null ? List.<AnnotationNode>of() : node.visibleAnnotations) {
                Map<String, Object> v = new LinkedHashMap<>();
                for (int i = 0; a.values != null && i < a.values.size(); i += 2) v.put((String) a.values.get(i), a.values.get(i + 1));
                if (a.desc.equals("Lnet/minecraftforge/fml/common/Mod;")) mods.put((String) v.get("value"), name);
                if (!a.desc.equals("Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;")) continue;
                // Enum values come as {descriptor, name}.
                List<String> dists = v.get("value") instanceof List<?> l ? l.stream().map(d -> ((String[]) d)[1]).toList() : List.of("CLIENT", "DEDICATED_SERVER");
                String bus = v.get("bus") instanceof String[] b ? b[1] : "FORGE";
                subscribers.add(new Subscriber(name, dists, (String) v.getOrDefault("modid", ""), bus));
            }
        }
    }
}
