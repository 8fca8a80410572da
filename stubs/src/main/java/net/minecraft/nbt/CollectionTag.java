// Stand-in for Minecraft 1.18.2's CollectionTag: only what scoreext calls, not the real game.
package net.minecraft.nbt;

import java.util.AbstractList;

public abstract class CollectionTag<T extends Tag> extends AbstractList<T> implements Tag {
    public abstract byte getElementType(); // 0 while empty and untyped
}
