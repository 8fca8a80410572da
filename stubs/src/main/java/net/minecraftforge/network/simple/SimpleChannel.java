// Stand-in for Forge 40's SimpleChannel: only what scoreext calls, not the real library.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

import standin.Host;

/** In-memory channel: each message is encoded to bytes (index byte + payload) and decoded on the receiving side. */
public class SimpleChannel {
    private record Handler<M>(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                              Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {}

    private final ResourceLocation name;
    private final Map<Class<?>, Handler<?>> byClass = new HashMap<>();
    private final Map<Integer, Handler<?>> byIndex = new HashMap<>();

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, FriendlyByteBuf> encoder,
                                      Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer) {
        if (index < 0 || index > 255) throw new IllegalArgumentException("Index out of range: " + index);
        if (byIndex.containsKey(index)) throw new IllegalArgumentException("Duplicate index " + index + " on channel " + name);
        Handler<MSG> h = new Handler<>(index, messageType, encoder, decoder, messageConsumer);
        byClass.put(messageType, h);
        byIndex.put(index, h);
    }

    /** Client to server: arrives with the local player as sender; dropped when no player is logged in. */
    public <MSG> void sendToServer(MSG message) {
        FriendlyByteBuf buf = encode(message);
        ServerPlayer sender = Host.localPlayer();
        if (sender != null) deliver(buf, NetworkDirection.PLAY_TO_SERVER, sender);
    }

    /** Server to client: reaches this JVM's client only when addressed to the local player. */
    public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
        FriendlyByteBuf buf = encode(message);
        Object to = target.getTarget();
        if (to != null && to == Host.localPlayer()) deliver(buf, NetworkDirection.PLAY_TO_CLIENT, null);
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
    private <MSG> void deliver(FriendlyByteBuf buf, NetworkDirection direction, ServerPlayer sender) {
        Handler<MSG> h = (Handler<MSG>) byIndex.get((int) buf.readUnsignedByte());
        MSG msg = h.decoder.apply(buf);
        NetworkEvent.Context ctx = new NetworkEvent.Context(direction, sender);
        h.consumer.accept(msg, () -> ctx);
    }
}
