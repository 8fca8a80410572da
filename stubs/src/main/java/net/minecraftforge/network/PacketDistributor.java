// Stand-in for Forge 40's PacketDistributor: only what scoreext calls, not the real library.
package net.minecraftforge.network;

import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor<T> {
    /** To one player's client. */
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();

    public PacketTarget with(Supplier<T> target) { return new PacketTarget(target); }

    public static class PacketTarget {
        private final Supplier<?> target;

        PacketTarget(Supplier<?> target) { this.target = target; }

        /** Host: the addressee (a ServerPlayer for PLAYER). */
        public Object getTarget() { return target.get(); }
    }
}
