/*
 * Carries one boolean from client to server that says whether the sender should receive score HUD
 * updates. encode writes the flag, decode rebuilds a packet through the no-argument constructor,
 * and handle applies it on the server's work queue. The flag is stored in ServerScoreManager only
 * for senders that pass a level-2 permission check, and any other sender gets an error message
 * instead.
 */
package com.torralix.scoreext.network.packet;

import com.torralix.scoreext.Constants;
import com.torralix.scoreext.network.NetworkManager;
import com.torralix.scoreext.overlay.ServerScoreManager;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class HUDPacket implements NetworkManager.INetworkPacket {
    private boolean toggled;

    /**
     * The no-argument form lets decode create an empty instance and then fill toggled from the
     * buffer.
     */
    public HUDPacket(){}

    public HUDPacket(boolean toggled)
    {
        this.toggled = toggled;
    }

    @Override
    public void encode(Object msg, FriendlyByteBuf packetBuffer) {
        HUDPacket hudPacket = (HUDPacket) msg;
        packetBuffer.writeBoolean(hudPacket.toggled);
    }

    @Override
    public <MESSAGE> MESSAGE decode(FriendlyByteBuf packetBuffer) {
        HUDPacket result = new HUDPacket();
        result.toggled = packetBuffer.readBoolean();
        return (MESSAGE) result;
    }

    @Override
    public void handle(Object msg, Supplier<NetworkEvent.Context> contextSupplier) {
        contextSupplier.get().enqueueWork(() -> {
            ServerPlayer p = contextSupplier.get().getSender();
            if (p != null) {
                if(!p.m_20310_(2))
                {
                    p.m_6352_(new TextComponent("You lack permissions to use this").m_130940_(Constants.ERROR_FORMAT), Constants.MOD_SENDER_UUID);
                }
                else {
                    ServerScoreManager.setTrackedStateForPlayer(p, ((HUDPacket) msg).toggled);
                }
            }
        });
        // The packet is marked handled at once, before the queued work runs.
        contextSupplier.get().setPacketHandled(true);
    }
}
