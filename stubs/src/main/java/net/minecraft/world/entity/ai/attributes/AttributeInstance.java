// Stand-in for Minecraft 1.18.2's AttributeInstance: only what scoreext calls, not the real game.
package net.minecraft.world.entity.ai.attributes;

/** One entity's value of an attribute (no modifiers). */
public class AttributeInstance {
    private final Attribute attribute;
    private double baseValue;

    public AttributeInstance(Attribute attribute) {
        this.attribute = attribute;
        this.baseValue = attribute.getDefaultValue();
    }

    public Attribute getAttribute() { return attribute; }
    public void setBaseValue(double value) { baseValue = value; }
    public double m_22135_() { return baseValue; } // getValue
}
