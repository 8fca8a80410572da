// Stand-in for Brigadier's CommandContext: only what scoreext calls, not the real library.
package com.mojang.brigadier.context;

import java.util.*;

public class CommandContext<S> {
    private final S source;
    private final Map<String, Object> arguments = new HashMap<>();

    public CommandContext(S source) { this.source = source; }

    public S getSource() { return source; }
    public void putArgument(String name, Object value) { arguments.put(name, value); }

    @SuppressWarnings("unchecked")
    public <V> V getArgument(String name, Class<V> clazz) {
        Object value = arguments.get(name);
        if (value == null) throw new IllegalArgumentException("No such argument '" + name + "' exists on this command");
        // Unchecked cast; Brigadier instead throws IllegalArgumentException for a wrong class.
        return (V) value;
    }
}
