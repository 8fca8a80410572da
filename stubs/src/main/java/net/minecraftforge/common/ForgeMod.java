// Stand-in for Forge 40's ForgeMod: only what scoreext calls, not the real library.
package net.minecraftforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.registries.RegistryObject;

public class ForgeMod {
    /** Block reach of a player; default 5.0. Created once, on first get(). */
    public static final RegistryObject<Attribute> REACH_DISTANCE =
            new RegistryObject<>(new ResourceLocation("forge", "reach_distance"), () -> new Attribute("forge.reachDistance", 5.0D) {});
}
