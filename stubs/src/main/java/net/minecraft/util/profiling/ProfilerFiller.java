// Stand-in for Minecraft 1.18.2's ProfilerFiller: only what scoreext calls, not the real game.
package net.minecraft.util.profiling;

import java.util.function.*;

public interface ProfilerFiller {
    void m_6521_(Supplier<String> name); // push

    void m_7238_(); // pop
}
