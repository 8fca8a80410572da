// Stand-in for Minecraft 1.18.2's nbt Tag: only what scoreext calls, not the real game.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/** A binary NBT value. Ids: 0 end, 1 byte, 3 int, 8 string, 9 list, 10 compound. */
public interface Tag {
    byte getId();

    /** Writes the payload (no id, no name). */
    void write(DataOutput out) throws IOException;

    static Tag read(byte id, DataInput in, int depth) throws IOException {
        if (depth > 512) throw new IOException("NBT tree too deep");
        return switch (id) {
            case 1 -> new ByteTag(in.readByte());
            case 3 -> new IntTag(in.readInt());
            case 8 -> new StringTag(in.readUTF());
            case 9 -> ListTag.read(in, depth);
            case 10 -> CompoundTag.read(in, depth);
            default -> throw new IOException("Unsupported NBT tag id " + id);
        };
    }
}
