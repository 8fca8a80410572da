// Stand-in for Minecraft 1.18.2's Item: only what scoreext calls, not the real game.
package net.minecraft.world.item;

import net.minecraftforge.registries.*;

public class Item extends ForgeRegistryEntry<Item> {
    private final boolean edible;

    public Item(boolean edible) { this.edible = edible; }

    public boolean m_41472_() { return edible; } // isEdible
}
