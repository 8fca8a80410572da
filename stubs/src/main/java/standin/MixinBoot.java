// Stand-in host: weaves the mod's mixins (scoreext.mixins.json) into the stand-in classes as they load. Not the real launcher.
package standin;

import java.lang.instrument.*;
import java.security.ProtectionDomain;
import net.bytebuddy.agent.ByteBuddyAgent;
import net.minecraftforge.api.distmarker.Dist;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/** Must run before any mixin target class (ServerFunctionManager, ClientLanguage, KeyMapping) is loaded. */
public final class MixinBoot {
    private static final String[] SKIP = { "java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/", "org/objectweb/asm/",
            "com/google/", "net/bytebuddy/", "org/junit/", "org/apache/maven/", "standin/" };
    static volatile Instrumentation instrumentation;
    private static boolean booted;

    public static synchronized void boot(Dist dist) {
        if (booted) return;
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
        booted = true;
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
                // The JVM would swallow this and load the unwoven class: report it and make the load fail instead.
                System.err.println("Mixin weaving failed for " + name + ": " + t);
                t.printStackTrace();
                return new byte[] { (byte) 0xCA, (byte) 0xFE, (byte) 0xBA, (byte) 0xBE };
            }
        }
    }
}
