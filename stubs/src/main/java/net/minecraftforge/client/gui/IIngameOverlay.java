// Stand-in for Forge 40's IIngameOverlay: only what scoreext calls, not the real library.
package net.minecraftforge.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

@FunctionalInterface
public interface IIngameOverlay {
    void render(ForgeIngameGui gui, PoseStack poseStack, float partialTick, int width, int height);
}
