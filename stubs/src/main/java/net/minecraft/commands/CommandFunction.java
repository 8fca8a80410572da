// Stand-in for Minecraft 1.18.2's CommandFunction: only what scoreext calls, not the real game.
package net.minecraft.commands;

import java.util.List;
import net.minecraft.resources.ResourceLocation;

public record CommandFunction(ResourceLocation id, List<String> lines) {
}
