// Stand-in for Minecraft 1.18.2's ServerGamePacketListenerImpl: only what scoreext calls, not the real game.
package net.minecraft.server.network;

import java.util.*;
import net.minecraft.network.protocol.game.ClientboundPlayerPositionPacket.RelativeArgument;
import net.minecraft.network.protocol.game.*;
import net.minecraft.server.level.*;

public class ServerGamePacketListenerImpl {
    public final ServerPlayer player;
    private final List<Object> sent = new ArrayList<>();

    public ServerGamePacketListenerImpl(ServerPlayer player) { this.player = player; }

    public void m_9780_(double x, double y, double z, float yaw, float pitch, Set<RelativeArgument> rel) { // teleport; relative values go as offsets
        send(new ClientboundPlayerPositionPacket(x - (rel.contains(RelativeArgument.X) ? player.getX() : 0),
                y - (rel.contains(RelativeArgument.Y) ? player.getY() : 0), z - (rel.contains(RelativeArgument.Z) ? player.getZ() : 0),
                yaw - (rel.contains(RelativeArgument.Y_ROT) ? player.m_146908_() : 0), pitch - (rel.contains(RelativeArgument.X_ROT) ? player.m_146909_() : 0), Set.copyOf(rel)));
        // No teleport id is given and no client confirmation is awaited; Minecraft waits for the
        // client to acknowledge.
        player.m_7678_(x, y, z, yaw, pitch);
    }

    public void send(Object packet) { sent.add(packet); }
    public List<Object> sent() { return sent; }
}
