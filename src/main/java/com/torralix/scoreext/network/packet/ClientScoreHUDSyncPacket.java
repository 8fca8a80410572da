/*
 * Carries a player's PersistentPlayerData to the client and hands it to ClientScoreManager.
 * Serialisation is delegated to PersistentPlayerData's own encode and decode, and handling is
 * deferred onto the game thread and limited to the client distribution.
 */
package com.torralix.scoreext.network.packet;

import com.torralix.scoreext.config.PersistentPlayerData;
import com.torralix.scoreext.network.NetworkManager;
import com.torralix.scoreext.overlay.score.ClientScoreManager;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

import org.jetbrains.annotations.NotNull;

public class ClientScoreHUDSyncPacket implements NetworkManager.INetworkPacket {

    private PersistentPlayerData playerData;

    /**
     * The no-argument instance acts as the codec: encode and decode work on the message passed to
     * them, not on this instance's field.
     */
    public ClientScoreHUDSyncPacket() {

    }
    public ClientScoreHUDSyncPacket(@NotNull PersistentPlayerData data) {
        this.playerData = data;
    }

    @Override
    public void encode(Object msg, FriendlyByteBuf packetBuffer) {
        ClientScoreHUDSyncPacket hudSyncPacket = (ClientScoreHUDSyncPacket)msg;
        hudSyncPacket.playerData.encode(packetBuffer);
    }

    @Override
    public <MESSAGE> MESSAGE decode(FriendlyByteBuf packetBuffer) {
        ClientScoreHUDSyncPacket result = new ClientScoreHUDSyncPacket(PersistentPlayerData.decode(packetBuffer));
        return (MESSAGE)result;
    }

    @Override
    public void handle(Object msg, Supplier<NetworkEvent.Context> contextSupplier) {
        // unsafeRunWhenOn runs the handler only on the client distribution, and the nested
        // supplier keeps client-only classes from loading elsewhere; the packet is marked handled
        // either way.
        contextSupplier.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> this.handleClient((ClientScoreHUDSyncPacket)msg, contextSupplier)));
        contextSupplier.get().setPacketHandled(true);
    }

    private void handleClient(ClientScoreHUDSyncPacket msg, Supplier<NetworkEvent.Context> contextSupplier) {
        ClientScoreManager.receivedSyncPacket(msg.playerData);
    }
}
