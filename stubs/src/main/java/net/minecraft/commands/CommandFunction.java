// Stand-in for Minecraft 1.18.2's CommandFunction: only what scoreext calls, not the real game.
package net.minecraft.commands;

import java.util.List;
import net.minecraft.resources.ResourceLocation;

/** A datapack function: its id and its command lines (without comments and blank lines). */
public class CommandFunction {
    private final ResourceLocation id;
    private final List<String> lines;

    public CommandFunction(ResourceLocation id, List<String> lines) {
        this.id = id;
        this.lines = List.copyOf(lines);
    }

    public ResourceLocation getId() { return id; }
    public List<String> getLines() { return lines; }

    @Override
    public String toString() { return id.toString(); }
}
