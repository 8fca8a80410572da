/*
 * Lets a client ask the server to turn score tracking on or off for itself. The request is one
 * boolean. On the server it is handled on the game thread for the sending player, and
 * ServerScoreManager.setTrackedStateForPlayer receives either the requested state or false.
 */
package com.torralix.scoreext.network.packet;

import com.torralix.scoreext.Constants;
import com.torralix.scoreext.network.NetworkManager;
import com.torralix.scoreext.overlay.score.ServerScoreManager;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class ScoreHUDRequestTrackingPacket implements NetworkManager.INetworkPacket {

    private boolean toggled;

    public ScoreHUDRequestTrackingPacket() {

    }
    public ScoreHUDRequestTrackingPacket(boolean toggled) {
        this.toggled = toggled;
    }

    @Override
    public void encode(Object msg, FriendlyByteBuf packetBuffer) {
        ScoreHUDRequestTrackingPacket requestPacket = (ScoreHUDRequestTrackingPacket) msg;
        packetBuffer.writeBoolean(requestPacket.toggled);
    }

    @Override
    public <MESSAGE> MESSAGE decode(FriendlyByteBuf packetBuffer) {
        ScoreHUDRequestTrackingPacket result = new ScoreHUDRequestTrackingPacket();
        result.toggled = packetBuffer.readBoolean();
        return (MESSAGE)result;
    }

    @Override
    public void handle(Object msg, Supplier<NetworkEvent.Context> contextSupplier) {
        contextSupplier.get().enqueueWork(() -> {
            // A null sender leaves the request ignored.
            ServerPlayer player = contextSupplier.get().getSender();
            if (player != null) {
                // When m_20310_(2) is false, the player is told they lack permission and tracking
                // is forced off, whatever state was requested.
                if (!player.m_20310_(2)) {
                    player.m_6352_(new TextComponent("You lack permissions to use this").m_130940_(Constants.ERROR_FORMAT), Constants.MOD_SENDER_UUID);
                    ServerScoreManager.setTrackedStateForPlayer(player, false, true);
                } else {
                    ScoreHUDRequestTrackingPacket requestPacket = (ScoreHUDRequestTrackingPacket) msg;
                    ServerScoreManager.setTrackedStateForPlayer(player, requestPacket.toggled, true);
                }
            }
        });
        contextSupplier.get().setPacketHandled(true);
    }
}
