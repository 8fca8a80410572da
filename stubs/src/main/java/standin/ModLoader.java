// Stand-in host: loads the mod as FML does (dist, @Mod + @EventBusSubscriber classes, configs, setup events, data run). Not the real loader.
package standin;

import java.io.IOException;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.io.ParsingMode;
import com.electronwill.nightconfig.toml.*;
import net.minecraft.data.DataGenerator;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.forge.event.lifecycle.GatherDataEvent;
import org.apache.logging.log4j.LogManager;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.*;

public final class ModLoader {
    private static final Map<String, IEventBus> MOD_BUSES = new LinkedHashMap<>();
    private static Dist loadedDist;

    private record Subscriber(String className, List<String> dists, String modid, String bus) {}

    public static synchronized void load(Dist dist, Path gameDir) {
        // A second call returns here and does nothing, even when it is given another dist or
        // gameDir.
        if (loadedDist != null) return;
        try {
            doLoad(dist, gameDir);
        } catch (Exception e) {
            throw e instanceof RuntimeException r ? r : new IllegalStateException(e);
        }
        loadedDist = dist;
    }

    /** The data run, `standin.ModLoader <outputDir> [gameDir]`. */
    public static void main(String[] args) throws IOException {
        load(Dist.CLIENT, Path.of(args.length > 1 ? args[1] : "run"));
        runData(Path.of(args[0]));
    }

    public static synchronized void runData(Path outputDir) throws IOException {
        DataGenerator generator = new DataGenerator(outputDir);
        // Every mod bus gets the event, and includeClient is always true.
        MOD_BUSES.forEach((id, bus) -> activate(id, bus).post(new GatherDataEvent(generator, true)));
        generator.run();
    }

    private static void doLoad(Dist dist, Path gameDir) throws Exception {
        FMLEnvironment.dist = dist;
        MixinBoot.boot(dist);
        ClassLoader cl = MixinService.loader();
        Map<String, String> mods = new LinkedHashMap<>();
        List<Subscriber> subscribers = new ArrayList<>();
        // The class path entries holding a META-INF/mods.toml are the mods' code sources.
        for (URL url : Collections.list(cl.getResources("META-INF/mods.toml"))) scan(Path.of(url.toURI()).getParent().getParent(), mods, subscribers);
        for (Map.Entry<String, String> mod : mods.entrySet()) {
            IEventBus bus = new EventBus();
            MOD_BUSES.put(mod.getKey(), bus);
            activate(mod.getKey(), bus);
            LogManager.getLogger().info("Constructing mod {} ({})", mod.getKey(), mod.getValue());
            Class.forName(mod.getValue(), true, cl).getDeclaredConstructor().newInstance();
            for (Subscriber s : subscribers) {
                if (s.dists.contains(dist.name()) && (s.modid.isEmpty() || s.modid.equals(mod.getKey())))
                    (s.bus.equals("MOD") ? bus : MinecraftForge.EVENT_BUS).register(Class.forName(s.className, false, cl));
            }
        }
        for (ModConfig config : ModLoadingContext.get().getConfigs()) {
            // Server configs are never loaded here, and client configs are loaded only on the
            // client dist.
            if (config.getType() == ModConfig.Type.SERVER || config.getType() == ModConfig.Type.CLIENT && dist != Dist.CLIENT) continue;
            loadConfig(config, gameDir.resolve("config").resolve(config.getFileName()));
            activate(config.getModId(), MOD_BUSES.get(config.getModId())).post(new ModConfigEvent.Loading(config));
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
        // Work queued through enqueueWork runs right after the post, on this thread, in the order
        // it was queued.
        event.runEnqueuedWork();
    }

    /** Written with defaults and comments when missing; read with night-config, and corrected and rewritten when invalid. */
    private static void loadConfig(ModConfig config, Path file) throws IOException {
        CommentedConfig data = TomlFormat.instance().createConfig(LinkedHashMap::new);
        boolean exists = Files.exists(file);
        if (exists) new TomlParser().parse(Files.readString(file), data, ParsingMode.REPLACE);
        if (!exists || !config.getSpec().isCorrect(data)) {
            if (exists) LogManager.getLogger().warn("Configuration file {} is not correct. Correcting", file);
            config.getSpec().correct(data);
            Files.createDirectories(file.getParent());
            Files.writeString(file, new TomlWriter().writeToString(data));
        }
        config.getSpec().acceptConfig(data);
    }

    private static void scan(Path root, Map<String, String> mods, List<Subscriber> subscribers) throws IOException {
        List<Path> files;
        try (Stream<Path> walk = Files.walk(root)) {
            files = walk.filter(p -> p.toString().endsWith(".class")).sorted().toList();
        }
        for (Path p : files) {
            ClassNode node = new ClassNode();
            new ClassReader(Files.readAllBytes(p)).accept(node, ClassReader.SKIP_CODE);
            String name = node.name.replace('/', '.');
            for (AnnotationNode a : node.visibleAnnotations == null ? List.<AnnotationNode>of() : node.visibleAnnotations) {
                Map<String, Object> v = new HashMap<>();
                // Annotation values alternate name and value, so ["modid", "a", "bus", b] becomes
                // modid→"a" and bus→b.
                for (int i = 0; a.values != null && i < a.values.size(); i += 2) v.put((String) a.values.get(i), a.values.get(i + 1));
                if (a.desc.equals("Lnet/minecraftforge/fml/common/Mod;")) mods.put((String) v.get("value"), name);
                if (!a.desc.equals("Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;")) continue;
                // Enum values come as {descriptor, name}.
                List<String> dists = v.get("value") instanceof List<?> l ? l.stream().map(d -> ((String[]) d)[1]).toList() : List.of("CLIENT", "DEDICATED_SERVER");
                // Missing values fall back to both dists, the FORGE bus and an empty modid, which
                // matches every mod.
                String bus = v.get("bus") instanceof String[] b ? b[1] : "FORGE";
                subscribers.add(new Subscriber(name, dists, (String) v.getOrDefault("modid", ""), bus));
            }
        }
    }
}
