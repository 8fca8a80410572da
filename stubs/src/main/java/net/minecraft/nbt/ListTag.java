// Stand-in for Minecraft 1.18.2's ListTag: only what scoreext calls, not the real game.
package net.minecraft.nbt;

import java.io.*;
import java.util.*;

/**
 * Only insertion works here: set and remove fall to AbstractList and throw, while the real ListTag
 * supports both.
 */
public class ListTag extends CollectionTag<Tag> {
    private final List<Tag> list = new ArrayList<>();
    private byte type;

    public byte getId() { return 9; }
    public byte getElementType() { return type; }
    public int size() { return list.size(); }
    public Tag get(int i) { return list.get(i); }

    public void add(int i, Tag tag) {
        if (type != 0 && tag.getId() != type) throw new UnsupportedOperationException("Tag type " + tag.getId() + " in a list of " + type);
        list.add(i, tag);
        type = tag.getId();
    }

    public CompoundTag m_128728_(int i) { // getCompound
        return i >= 0 && i < list.size() && list.get(i) instanceof CompoundTag c ? c : new CompoundTag();
    }

    public void write(DataOutput out) throws IOException {
        out.writeByte(type);
        out.writeInt(list.size());
        for (Tag t : list) t.write(out);
    }

    static ListTag read(DataInput in) throws IOException {
        byte type = in.readByte();
        ListTag l = new ListTag();
        for (int i = in.readInt(); i > 0; i--) l.add(Tag.read(type, in));
        return l;
    }
}
