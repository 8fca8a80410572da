/*
 * Sends a single tracked flag to the client, where it is passed to
 * ClientScoreManager.receivedTrackPacket. The flag is written as one boolean and read back into a
 * fresh instance, and handling is queued onto the game thread and runs only on the client
 * distribution.
 */
package com.torralix.scoreext.network.packet;

import com.torralix.scoreext.network.NetworkManager;
import com.torralix.scoreext.overlay.score.ClientScoreManager;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

import org.jetbrains.annotations.NotNull;

public class ClientScoreHUDTrackedPacket implements NetworkManager.INetworkPacket {

    private boolean tracked;

    public ClientScoreHUDTrackedPacket() {

    }
    /**
     * Takes a boxed Boolean that is unboxed into the primitive field, so a null argument throws
     * here.
     */
    public ClientScoreHUDTrackedPacket(@NotNull Boolean track) {
        this.tracked = track;
    }

    @Override
    public void encode(Object msg, FriendlyByteBuf packetBuffer) {
        ClientScoreHUDTrackedPacket trackedPacket = (ClientScoreHUDTrackedPacket)msg;
        packetBuffer.writeBoolean(trackedPacket.tracked);
    }

    @Override
    public <MESSAGE> MESSAGE decode(FriendlyByteBuf packetBuffer) {
        ClientScoreHUDTrackedPacket result = new ClientScoreHUDTrackedPacket();
        result.tracked = packetBuffer.readBoolean();
        return (MESSAGE)result;
    }

    @Override
    public void handle(Object msg, Supplier<NetworkEvent.Context> contextSupplier) {
        // Nothing runs when this arrives on a dedicated server, yet setPacketHandled is still set,
        // so the network layer treats the message as consumed.
        contextSupplier.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> this.handleClient((ClientScoreHUDTrackedPacket)msg, contextSupplier)));
        contextSupplier.get().setPacketHandled(true);
    }

    private void handleClient(ClientScoreHUDTrackedPacket msg, Supplier<NetworkEvent.Context> contextSupplier) {
        ClientScoreManager.receivedTrackPacket(msg.tracked);
    }
}
