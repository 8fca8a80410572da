// Stand-in for Minecraft 1.18.2's Vec2: only what scoreext calls, not the real game.
package net.minecraft.world.phys;

public class Vec2 {
    public final float f_82470_, f_82471_; // x (pitch of a rotation), y (yaw)

    public Vec2(float x, float y) {
        f_82470_ = x;
        f_82471_ = y;
    }
}
