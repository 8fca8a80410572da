// Stand-in for Minecraft 1.18.2's NonNullList: only what scoreext calls, not the real game.
package net.minecraft.core;

import java.util.*;

public class NonNullList<E> extends AbstractList<E> {
    private final List<E> list;

    protected NonNullList(List<E> list) { this.list = list; }

    public static <E> NonNullList<E> m_182647_(int capacity) { return new NonNullList<>(new ArrayList<>(capacity)); } // createWithCapacity

    public E get(int i) { return list.get(i); }
    public void add(int i, E e) { list.add(i, Objects.requireNonNull(e)); }
    public int size() { return list.size(); }
}
