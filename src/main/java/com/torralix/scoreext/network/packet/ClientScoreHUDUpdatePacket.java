/*
 * Moves a snapshot of objective scores to the client for its score HUD. The constructor flattens
 * objective/score pairs into parallel arrays. encode writes them as a count followed by one record
 * per entry, and decode rebuilds the arrays from that count. The client handler then passes the
 * whole packet to ClientScoreManager, which reads it through the getters.
 */
package com.torralix.scoreext.network.packet;

import com.torralix.scoreext.network.NetworkManager;
import com.torralix.scoreext.overlay.score.ClientScoreManager;

import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.Score;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

import org.jetbrains.annotations.NotNull;

public class ClientScoreHUDUpdatePacket implements NetworkManager.INetworkPacket {

    /**
     * Index i in names, displayNames and values describes the same entry, and all three arrays
     * hold exactly count elements.
     */
    private int count;
    private String[] names;
    private Component[] displayNames;
    private int[] values;

    public ClientScoreHUDUpdatePacket() {

    }
    public ClientScoreHUDUpdatePacket(@NotNull Set<Map.Entry<Objective, Score>> entries) {
        this.count = entries.size();
        this.names = new String[this.count];
        this.displayNames = new Component[this.count];
        this.values = new int[this.count];

        // Entries take the set's iteration order, and the client receives them in that order.
        int index = 0;
        for(Map.Entry<Objective, Score> entry : entries) {
            names[index] = entry.getKey().m_83320_();
            displayNames[index] = entry.getKey().m_83322_();
            values[index] = entry.getValue().m_83400_();
            index++;
        }
    }

    @Override
    public void encode(Object msg, FriendlyByteBuf packetBuffer) {
        ClientScoreHUDUpdatePacket hudUpdatePacket = (ClientScoreHUDUpdatePacket)msg;
        // Each record is written as name, display name, value, and decode must read the fields
        // back in this same order.
        packetBuffer.writeInt(hudUpdatePacket.count);
        for(int i = 0; i < hudUpdatePacket.count; i++) {
            packetBuffer.m_130070_(hudUpdatePacket.names[i]);
            packetBuffer.m_130083_(hudUpdatePacket.displayNames[i]);
            packetBuffer.writeInt(hudUpdatePacket.values[i]);
        }
    }

    @Override
    public <MESSAGE> MESSAGE decode(FriendlyByteBuf packetBuffer) {
        ClientScoreHUDUpdatePacket result = new ClientScoreHUDUpdatePacket();
        result.count = packetBuffer.readInt();
        // Every record takes at least one byte, so a count above the remaining bytes can never be
        // filled; rejecting it, along with negatives, keeps such a count from sizing the arrays,
        // e.g. a count of 1000 with 40 bytes left throws.
        if (result.count < 0 || result.count > packetBuffer.readableBytes()) {
            throw new IndexOutOfBoundsException("Score entry count " + result.count + " exceeds readable bytes " + packetBuffer.readableBytes());
        }
        result.names = new String[result.count];
        result.displayNames = new Component[result.count];
        result.values = new int[result.count];

        for(int i = 0; i < result.count; i++) {
            result.names[i] = packetBuffer.m_130277_();
            result.displayNames[i] = packetBuffer.m_130238_();
            result.values[i] = packetBuffer.readInt();
        }
        return (MESSAGE)result;
    }

    @Override
    public void handle(Object msg, Supplier<NetworkEvent.Context> contextSupplier) {
        contextSupplier.get().enqueueWork(() -> {
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> this.handleClient((ClientScoreHUDUpdatePacket)msg, contextSupplier));
        });
        contextSupplier.get().setPacketHandled(true);
    }

    private void handleClient(ClientScoreHUDUpdatePacket msg, Supplier<NetworkEvent.Context> contextSupplier) {
        ClientScoreManager.receivedUpdatePacket(msg);
    }

    /**
     * The getters return the internal arrays, so a caller's changes to them show up in this
     * packet.
     */
    public String[] getNames() {
        return this.names;
    }

    public Component[] getDisplayNames() {
        return this.displayNames;
    }

    public int[] getScores() {
        return this.values;
    }

    public int getCount() {
        return this.count;
    }
}
