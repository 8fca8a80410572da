// Stand-in host state: which player on the running server is this JVM's client. Not the real game.
package standin;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.server.ServerLifecycleHooks;

public final class Host {
    public static String localPlayerName;

    public static ServerPlayer localPlayer() {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server == null || localPlayerName == null) return null;
        for (ServerPlayer player : server.m_6846_().m_11314_()) if (player.m_36316_().getName().equals(localPlayerName)) return player;
        return null;
    }
}
