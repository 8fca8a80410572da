// Stand-in for Forge 40's ClientRegistry: only what scoreext calls, not the real library.
package net.minecraftforge.client;

import java.util.*;
import net.minecraft.client.KeyMapping;

public class ClientRegistry {
    private static final List<KeyMapping> KEY_BINDINGS = new ArrayList<>();

    public static synchronized void registerKeyBinding(KeyMapping key) { KEY_BINDINGS.add(key); }
    public static synchronized List<KeyMapping> keyBindings() { return List.copyOf(KEY_BINDINGS); }
}
