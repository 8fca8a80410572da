// Stand-in for Forge 40's SimpleChannel: only what scoreext calls, not the real library.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;
import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.*;
import standin.Host;

/** In-memory channel: each message is encoded to bytes (index byte + payload) and decoded on the receiving side. */
public class SimpleChannel {
    private record Handler<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {}

    private final Map<Class<?>, Handler<?>> byClass = new HashMap<>();
    private final Map<Integer, Handler<?>> byIndex = new HashMap<>();

    public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, FriendlyByteBuf> encoder,
                                      Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer) {
        Handler<MSG> h = new Handler<>(index, encoder, decoder, messageConsumer);
        byClass.put(messageType, h);
        byIndex.put(index, h);
    }

    /** Client to server: arrives with the local player as sender; dropped when no player is logged in. */
    public <MSG> void sendToServer(MSG message) {
        FriendlyByteBuf buf = encode(message);
        ServerPlayer sender = Host.localPlayer();
        if (sender != null) deliver(buf, sender);
    }

    /** Server to client: reaches this JVM's client only when addressed to the local player. */
    public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
        FriendlyByteBuf buf = encode(message);
        Object to = target.target().get();
        if (to != null && to == Host.localPlayer()) deliver(buf, null);
    }

    @SuppressWarnings("unchecked")
    private <MSG> FriendlyByteBuf encode(MSG message) {
        Handler<MSG> h = (Handler<MSG>) byClass.get(message.getClass());
        if (h == null) throw new IllegalArgumentException("Invalid message " + message.getClass().getName());
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.writeByte(h.index);
        h.encoder.accept(message, buf);
        return buf;
    }

    @SuppressWarnings("unchecked")
    private <MSG> void deliver(FriendlyByteBuf buf, ServerPlayer sender) {
        Handler<MSG> h = (Handler<MSG>) byIndex.get((int) buf.readUnsignedByte());
        NetworkEvent.Context ctx = new NetworkEvent.Context(sender);
        h.consumer.accept(h.decoder.apply(buf), () -> ctx);
    }
}
