package com.torralix.scoreext.network;

import java.lang.reflect.InvocationTargetException;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Owns the mod's network channel. Both sides must register the same packets in the same order,
 * because a packet's position in registerPackets is its id on the wire.
 */
public class NetworkManager {
    private static final String PROTOCOL_VERSION = "1";

    private final SimpleChannel channel;

    public NetworkManager(String channelName) {
        channel = NetworkRegistry.newSimpleChannel(new ResourceLocation(channelName, "main"),
                () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
    }

    @SafeVarargs
    public final void registerPackets(Class<? extends INetworkPacket>... packetClasses) {
        for (int i = 0; i < packetClasses.length; i++) {
            registerPacket(i, packetClasses[i]);
        }
    }

    /**
     * A prototype made with the no-argument constructor supplies encode, decode and handle.
     */
    private <T extends INetworkPacket> void registerPacket(int index, Class<T> packetClass) {
        T prototype;
        try {
            prototype = packetClass.getDeclaredConstructor().newInstance();
        } catch (InstantiationException | IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            throw new IllegalArgumentException("Packet " + packetClass.getName() + " needs a public no-argument constructor", e);
        }
        channel.registerMessage(index, packetClass, prototype::encode, prototype::decode, prototype::handle);
    }

    public void toServer(INetworkPacket packet) {
        channel.sendToServer(packet);
    }

    public void toPlayer(INetworkPacket packet, ServerPlayer player) {
        channel.send(PacketDistributor.PLAYER.with(() -> player), packet);
    }

    public interface INetworkPacket {
        void encode(Object msg, FriendlyByteBuf packetBuffer);

        <MESSAGE> MESSAGE decode(FriendlyByteBuf packetBuffer);

        void handle(Object msg, Supplier<NetworkEvent.Context> contextSupplier);
    }
}
