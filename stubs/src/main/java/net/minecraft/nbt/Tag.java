// Stand-in for Minecraft 1.18.2's nbt Tag: only what scoreext calls, not the real game.
package net.minecraft.nbt;

import java.io.*;

public interface Tag {
    byte getId();

    void write(DataOutput out) throws IOException; // the payload (no id, no name)

    static Tag read(byte id, DataInput in) throws IOException {
        return switch (id) {
            case 1 -> new ByteTag(in.readByte());
            case 3 -> new IntTag(in.readInt());
            case 8 -> new StringTag(in.readUTF());
            case 9 -> ListTag.read(in);
            case 10 -> CompoundTag.read(in);
            default -> throw new IOException("Unsupported NBT tag id " + id);
        };
    }
}
