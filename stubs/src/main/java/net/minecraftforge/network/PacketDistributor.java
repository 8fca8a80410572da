// Stand-in for Forge 40's PacketDistributor: only what scoreext calls, not the real library.
package net.minecraftforge.network;

import java.util.function.Supplier;
import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();

    public PacketTarget with(Supplier<T> target) { return new PacketTarget(target); }

    public record PacketTarget(Supplier<?> target) {}
}
