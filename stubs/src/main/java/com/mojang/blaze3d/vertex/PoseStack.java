// Stand-in for Minecraft 1.18.2's PoseStack: only what scoreext calls, not the real game.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
