// Stand-in for Minecraft 1.18.2's NbtIo: only what scoreext calls, not the real game.
package net.minecraft.nbt;

import java.io.*;
import java.util.zip.*;

// Gzip'd, a root compound with an empty name; both close the stream.
public class NbtIo {
    public static CompoundTag m_128939_(InputStream stream) throws IOException { // readCompressed
        try (DataInputStream in = new DataInputStream(new GZIPInputStream(stream))) {
            if (in.readByte() != 10) throw new IOException("Root tag must be a named compound tag");
            in.readUTF();
            return CompoundTag.read(in);
        }
    }

    public static void m_128947_(CompoundTag tag, OutputStream stream) throws IOException { // writeCompressed
        try (DataOutputStream out = new DataOutputStream(new GZIPOutputStream(stream))) {
            out.writeByte(10);
            out.writeUTF("");
            tag.write(out);
        }
    }
}
