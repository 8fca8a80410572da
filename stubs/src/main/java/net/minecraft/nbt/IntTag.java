// Stand-in for Minecraft 1.18.2's IntTag: only what scoreext calls, not the real game.
package net.minecraft.nbt;

import java.io.*;

public record IntTag(int value) implements Tag {
    public byte getId() { return 3; }

    public void write(DataOutput out) throws IOException { out.writeInt(value); }
}
