// Stand-in for Minecraft 1.18.2's Stats: only what scoreext calls, not the real game.
package net.minecraft.stats;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

public class Stats {
    public static final StatType<ResourceLocation> f_12988_ = new StatType<>(Registry.f_122832_, "minecraft.custom"); // CUSTOM
}
