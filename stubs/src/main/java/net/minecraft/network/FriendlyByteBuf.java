// Stand-in for Minecraft 1.18.2's FriendlyByteBuf: only what scoreext calls, not the real game.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.DuplicatedByteBuf;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.IntFunction;
import net.minecraft.network.chat.Component;

/** A ByteBuf view with varints, UTF-8 strings, JSON components, enums and collections. */
@SuppressWarnings("deprecation")
public class FriendlyByteBuf extends DuplicatedByteBuf {
    private static final int MAX_STRING = 32767;
    private static final int MAX_COMPONENT = 262144;

    public FriendlyByteBuf(ByteBuf source) { super(source); }

    public FriendlyByteBuf writeVarInt(int value) {
        while ((value & ~0x7F) != 0) {
            writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        writeByte(value);
        return this;
    }

    public int readVarInt() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift >= 35) throw new IllegalStateException("VarInt too big");
            byte b = readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
    }

    private FriendlyByteBuf writeString(String s, int maxChars) {
        if (s.length() > maxChars) throw new IllegalArgumentException("String longer than " + maxChars);
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        writeVarInt(bytes.length);
        writeBytes(bytes);
        return this;
    }

    private String readString(int maxChars) {
        int len = readVarInt();
        if (len < 0 || len > maxChars * 3 || len > readableBytes()) throw new IndexOutOfBoundsException("String length " + len + ", readable " + readableBytes());
        String s = toString(readerIndex(), len, StandardCharsets.UTF_8);
        readerIndex(readerIndex() + len);
        if (s.length() > maxChars) throw new IllegalStateException("String longer than " + maxChars);
        return s;
    }

    public FriendlyByteBuf m_130070_(String s) { return writeString(s, MAX_STRING); } // writeUtf
    public String m_130277_() { return readString(MAX_STRING); } // readUtf (max 32767 chars)

    public FriendlyByteBuf m_130083_(Component c) { // writeComponent (JSON)
        return writeString(Component.Serializer.toJson(c), MAX_COMPONENT);
    }

    public Component m_130238_() { return Component.Serializer.fromJson(readString(MAX_COMPONENT)); } // readComponent
    public FriendlyByteBuf m_130068_(Enum<?> value) { return writeVarInt(value.ordinal()); } // writeEnum (varint ordinal)
    public <T extends Enum<T>> T m_130066_(Class<T> type) { return type.getEnumConstants()[readVarInt()]; } // readEnum

    public <T> void m_178352_(Collection<T> items, BiConsumer<FriendlyByteBuf, T> writer) { // writeCollection: varint size, elements
        writeVarInt(items.size());
        for (T t : items) writer.accept(this, t);
    }

    public <T, C extends Collection<T>> C m_178371_(IntFunction<C> factory, Function<FriendlyByteBuf, T> reader) { // readCollection
        int n = readVarInt();
        if (n < 0 || n > readableBytes()) throw new IndexOutOfBoundsException("Collection size " + n + ", readable " + readableBytes());
        C c = factory.apply(n);
        for (int i = 0; i < n; i++) c.add(reader.apply(this));
        return c;
    }
}
