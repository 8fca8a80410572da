// Stand-in host: weaves the mod's mixins (scoreext.mixins.json) into the stand-in classes as they load. Not the real launcher.
package standin;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.bytebuddy.agent.ByteBuddyAgent;
import net.minecraftforge.api.distmarker.Dist;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/** Must run before any mixin target class (ServerFunctionManager, ClientLanguage, KeyMapping) is loaded. */
public final class MixinBoot {
    private static final String[] SKIP = { "java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/", "org/objectweb/asm/",
            "com/google/", "net/bytebuddy/", "org/junit/", "org/apache/maven/", "standin/" };
    private static final List<Throwable> ERRORS = new CopyOnWriteArrayList<>();
    static volatile Instrumentation instrumentation;
    private static Dist bootedDist;
    private static RuntimeException failure;

    private MixinBoot() {}

    /** Idempotent; the side of the first call stays. */
    public static synchronized void boot(Dist dist) {
        if (failure != null) throw new IllegalStateException("Mixin boot failed earlier", failure);
        if (bootedDist != null) return;
        try {
            System.setProperty("mixin.service", MixinService.class.getName());
            instrumentation = ByteBuddyAgent.install();
            MixinBootstrap.init();
            Mixins.addConfiguration("scoreext.mixins.json");
            MixinEnvironment.getDefaultEnvironment().setSide(dist == Dist.CLIENT ? MixinEnvironment.Side.CLIENT : MixinEnvironment.Side.SERVER);
            MixinService.phaseConsumer.accept(MixinEnvironment.Phase.DEFAULT);
            IMixinTransformer transformer = MixinService.factory.createTransformer();
            // Config errors throw here rather than at the first target load.
            transformer.couldTransformClass(MixinEnvironment.getCurrentEnvironment(), "x");
            instrumentation.addTransformer(new Weaver(transformer));
            bootedDist = dist;
        } catch (RuntimeException e) {
            failure = e;
            throw e;
        }
    }

    public static synchronized Dist bootedDist() {
        return bootedDist;
    }

    /** Weaving failures seen so far (each also made its class fail to load). */
    public static List<Throwable> errors() {
        return List.copyOf(ERRORS);
    }

    private record Weaver(IMixinTransformer transformer) implements ClassFileTransformer {
        @Override
        public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain pd, byte[] bytes) {
            if (loader == null || name == null || redefined != null) return null;
            for (String p : SKIP) if (name.startsWith(p)) return null;
            try {
                byte[] out = transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
                return out == bytes ? null : out;
            } catch (Throwable t) {
                // The JVM would swallow this and load the unwoven class: record it and make the load fail instead.
                ERRORS.add(t);
                System.err.println("Mixin weaving failed for " + name + ": " + t);
                t.printStackTrace();
                return new byte[] { (byte) 0xCA, (byte) 0xFE, (byte) 0xBA, (byte) 0xBE };
            }
        }
    }
}
