// Stand-in for Minecraft 1.18.2's FriendlyByteBuf: only what scoreext calls, not the real game.
package net.minecraft.network;

import io.netty.buffer.*;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.function.*;
import net.minecraft.network.chat.Component;

@SuppressWarnings("deprecation")
public class FriendlyByteBuf extends DuplicatedByteBuf {
    /**
     * As a DuplicatedByteBuf this shares the source's bytes but keeps its own indexes; the real
     * FriendlyByteBuf forwards every call, indexes included, to the source.
     */
    public FriendlyByteBuf(ByteBuf source) { super(source); }

    public FriendlyByteBuf writeVarInt(int value) {
        for (; (value & ~0x7F) != 0; value >>>= 7) writeByte(value & 0x7F | 0x80);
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

    private FriendlyByteBuf writeString(String s, int maxChars) { // varint byte length + UTF-8
        // This checks the character count and throws IllegalArgumentException; the real writeUtf
        // checks the UTF-8 byte count and throws EncoderException.
        if (s.length() > maxChars) throw new IllegalArgumentException("String longer than " + maxChars);
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        writeVarInt(bytes.length);
        writeBytes(bytes);
        return this;
    }

    private String readString(int maxChars) {
        int len = readVarInt();
        if (len < 0 || len > maxChars * 3 || len > readableBytes()) throw new IndexOutOfBoundsException("String length " + len + ", readable " + readableBytes());
        return readCharSequence(len, StandardCharsets.UTF_8).toString();
    }

    public FriendlyByteBuf m_130070_(String s) { return writeString(s, 32767); } // writeUtf
    public String m_130277_() { return readString(32767); } // readUtf
    public FriendlyByteBuf m_130083_(Component c) { return writeString(Component.Serializer.toJson(c), 262144); } // writeComponent
    public Component m_130238_() { return Component.Serializer.fromJson(readString(262144)); } // readComponent
    public FriendlyByteBuf m_130068_(Enum<?> value) { return writeVarInt(value.ordinal()); } // writeEnum
    public <T extends Enum<T>> T m_130066_(Class<T> type) { return type.getEnumConstants()[readVarInt()]; } // readEnum

    public <T> void m_178352_(Collection<T> items, BiConsumer<FriendlyByteBuf, T> writer) { // writeCollection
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
