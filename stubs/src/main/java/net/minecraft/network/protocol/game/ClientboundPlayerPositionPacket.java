// Stand-in for Minecraft 1.18.2's ClientboundPlayerPositionPacket: only what scoreext calls, not the real game.
package net.minecraft.network.protocol.game;

import java.util.*;

public record ClientboundPlayerPositionPacket(double x, double y, double z, float yRot, float xRot, Set<RelativeArgument> relative) {
    public enum RelativeArgument { X, Y, Z, Y_ROT, X_ROT }
}
