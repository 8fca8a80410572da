// Stand-in for Minecraft 1.18.2's CompoundTag: only what scoreext calls, not the real game.
package net.minecraft.nbt;

import java.io.*;
import java.util.*;
import javax.annotation.Nullable;

// Getters default (false, 0, "", empty) on a missing key or another type.
public class CompoundTag implements Tag {
    /**
     * Keys are kept and written in insertion order; the real CompoundTag is backed by a HashMap,
     * so its order is not insertion order.
     */
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public byte getId() { return 10; }

    public boolean m_128471_(String key) { return m_128451_(key) != 0; }
    public boolean m_128441_(String key) { return tags.containsKey(key); }

    public ListTag m_128437_(String key, int type) {
        return tags.get(key) instanceof ListTag l && (l.isEmpty() || l.getElementType() == type) ? l : new ListTag();
    }

    public String m_128461_(String key) { return tags.get(key) instanceof StringTag s ? s.value() : ""; }

    public int m_128451_(String key) {
        Tag t = tags.get(key);
        return t instanceof IntTag i ? i.value() : t instanceof ByteTag b ? b.value() : 0;
    }

    public void m_128379_(String key, boolean value) { tags.put(key, new ByteTag((byte) (value ? 1 : 0))); }
    public void m_128359_(String key, String value) { tags.put(key, new StringTag(value)); }

    @Nullable public Tag m_128365_(String key, Tag value) { return tags.put(key, value); }
    public void m_128405_(String key, int value) { tags.put(key, new IntTag(value)); }

    public void write(DataOutput out) throws IOException {
        for (Map.Entry<String, Tag> e : tags.entrySet()) {
            out.writeByte(e.getValue().getId());
            out.writeUTF(e.getKey());
            e.getValue().write(out);
        }
        out.writeByte(0);
    }

    static CompoundTag read(DataInput in) throws IOException {
        CompoundTag c = new CompoundTag();
        for (byte id; (id = in.readByte()) != 0; ) c.tags.put(in.readUTF(), Tag.read(id, in));
        return c;
    }
}
