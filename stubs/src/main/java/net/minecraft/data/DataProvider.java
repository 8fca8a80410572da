// Stand-in for Minecraft 1.18.2's DataProvider: only what scoreext calls, not the real game.
package net.minecraft.data;

import java.io.IOException;

public interface DataProvider {
    void run() throws IOException;
    String getName();
}
