// Stand-in for Forge 40's ClientRegistry: only what scoreext calls, not the real library.
package net.minecraftforge.client;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.KeyMapping;

public class ClientRegistry {
    private static final List<KeyMapping> KEY_BINDINGS = new ArrayList<>();

    /** Adds a mapping to the game's key options. */
    public static synchronized void registerKeyBinding(KeyMapping key) { KEY_BINDINGS.add(key); }

    /** Host: the registered mappings, in order. */
    public static synchronized List<KeyMapping> keyBindings() { return Collections.unmodifiableList(new ArrayList<>(KEY_BINDINGS)); }
}
