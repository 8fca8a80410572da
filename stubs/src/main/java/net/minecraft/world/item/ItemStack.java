// Stand-in for Minecraft 1.18.2's ItemStack: only what scoreext calls, not the real game.
package net.minecraft.world.item;

public class ItemStack {
    private final Item item;
    private int count;

    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) { this.item = item; this.count = count; }

    public Item m_41720_() { return item; } // getItem
    public void shrink(int amount) { count = Math.max(0, count - amount); }
    public ItemStack copy() { return new ItemStack(item, count); }
}
