// Stand-in for Minecraft 1.18.2's CommandFunction: only what scoreext calls, not the real game.
package net.minecraft.commands;

import java.util.*;
import net.minecraft.resources.*;

public record CommandFunction(ResourceLocation id, List<String> lines) {
}
