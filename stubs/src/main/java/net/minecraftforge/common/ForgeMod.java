// Stand-in for Forge 40's ForgeMod: only what scoreext calls, not the real library.
package net.minecraftforge.common;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.registries.RegistryObject;

public class ForgeMod {
    /** forge:reach_distance, the block reach of a player; default 5.0. */
    public static final RegistryObject<Attribute> REACH_DISTANCE = new RegistryObject<>(() -> new Attribute("forge.reachDistance", 5.0D) {});
}
