// Stand-in for Minecraft 1.18.2's StringTag: only what scoreext calls, not the real game.
package net.minecraft.nbt;

import java.io.*;

public record StringTag(String value) implements Tag {
    public byte getId() { return 8; }

    public void write(DataOutput out) throws IOException { out.writeUTF(value); }
}
