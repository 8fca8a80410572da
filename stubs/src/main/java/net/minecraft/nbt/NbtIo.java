// Stand-in for Minecraft 1.18.2's NbtIo: only what scoreext calls, not the real game.
package net.minecraft.nbt;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/** Gzip'd binary NBT files: a root compound with an empty name. */
public class NbtIo {
    /** readCompressed; closes the stream. */
    public static CompoundTag m_128939_(InputStream stream) throws IOException {
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new GZIPInputStream(stream)))) {
            if (in.readByte() != 10) throw new IOException("Root tag must be a named compound tag");
            in.readUTF();
            return CompoundTag.read(in, 0);
        }
    }

    /** writeCompressed; closes the stream. */
    public static void m_128947_(CompoundTag tag, OutputStream stream) throws IOException {
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(stream)))) {
            out.writeByte(10);
            out.writeUTF("");
            tag.write(out);
        }
    }
}
