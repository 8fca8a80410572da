// Stand-in for Minecraft 1.18.2's AttributeInstance: only what scoreext calls, not the real game.
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
    private double baseValue;

    public AttributeInstance(Attribute attribute) { baseValue = attribute.getDefaultValue(); }

    public void setBaseValue(double value) { baseValue = value; }
    public double m_22135_() { return baseValue; } // getValue
}
