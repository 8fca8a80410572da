// Stand-in for Minecraft 1.18.2's DataGenerator: only what scoreext calls, not the real game.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Path;
import java.util.*;
import org.apache.logging.log4j.LogManager;

public class DataGenerator {
    private final Path outputFolder;
    private final List<DataProvider> providers = new ArrayList<>();

    public DataGenerator(Path outputFolder) { this.outputFolder = outputFolder; }
    public Path getOutputFolder() { return outputFolder; }
    public void addProvider(DataProvider provider) { providers.add(provider); }

    public void run() throws IOException {
        for (DataProvider p : providers) {
            LogManager.getLogger("DataGenerator").info("Starting provider: {}", p.getName());
            // Each provider runs with no HashCache argument; the real DataProvider.run receives
            // the generator's HashCache.
            p.run();
        }
    }
}
