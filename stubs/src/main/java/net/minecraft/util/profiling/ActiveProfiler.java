// Stand-in for Minecraft 1.18.2's ActiveProfiler: only what scoreext calls, not the real game.
package net.minecraft.util.profiling;

import java.util.*;
import java.util.function.*;

public class ActiveProfiler implements ProfilerFiller {
    private final Deque<String> stack = new ArrayDeque<>();

    @Override public void m_6521_(Supplier<String> name) { stack.push(name.get()); }
    @Override public void m_7238_() { stack.pop(); }
    public List<String> openSections() { return List.copyOf(stack); }
}
