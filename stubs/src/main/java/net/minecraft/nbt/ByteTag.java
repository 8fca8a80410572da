// Stand-in for Minecraft 1.18.2's ByteTag: only what scoreext calls, not the real game.
package net.minecraft.nbt;

import java.io.*;

public record ByteTag(byte value) implements Tag {
    public byte getId() { return 1; }

    public void write(DataOutput out) throws IOException { out.writeByte(value); }
}
