// Stand-in for Minecraft 1.18.2's DataGenerator: only what scoreext calls, not the real game.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DataGenerator {
    private static final Logger LOGGER = LogManager.getLogger("DataGenerator");
    private final Path outputFolder;
    private final List<DataProvider> providers = new ArrayList<>();

    public DataGenerator(Path outputFolder) { this.outputFolder = outputFolder; }
    public Path getOutputFolder() { return outputFolder; }
    public void addProvider(DataProvider provider) { providers.add(provider); }

    /** Runs every provider in the order they were added. */
    public void run() throws IOException {
        for (DataProvider p : providers) {
            LOGGER.info("Starting provider: {}", p.getName());
            p.run();
        }
    }
}
