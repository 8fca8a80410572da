// Stand-in for Minecraft 1.18.2's Attribute: only what scoreext calls, not the real game.
package net.minecraft.world.entity.ai.attributes;

import net.minecraftforge.registries.*;

public class Attribute extends ForgeRegistryEntry<Attribute> {
    private final String descriptionId;
    private final double defaultValue;

    public Attribute(String descriptionId, double defaultValue) { this.descriptionId = descriptionId; this.defaultValue = defaultValue; }

    public String getDescriptionId() { return descriptionId; }
    public double getDefaultValue() { return defaultValue; }
}
