/*
 * Draws the cached client scores as a panel in the top right corner while drawOverlay is set. A
 * first pass measures each objective name plus one space, and each score, to find the widest row.
 * The background is then filled and each row is drawn 10 pixels below the last, with the name at
 * the panel's left edge and the score flush with the screen's right edge.
 */
package com.torralix.scoreext.overlay;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiComponent;
import net.minecraftforge.client.gui.ForgeIngameGui;
import net.minecraftforge.client.gui.IIngameOverlay;

import org.apache.commons.lang3.tuple.Pair;

public class ScoreOverlay {
    /**
     * Set by ClientScoreManager and off by default.
     */
    public static boolean drawOverlay = false;
    public static final IIngameOverlay OVERLAY = (ForgeIngameGui gui, PoseStack pPoseStack, float partialTicks, int width, int height) -> {
        if (drawOverlay)
        {
            List<Map.Entry<String, Integer>> scores = ClientScoreManager.getLastScores();

            if(scores == null)
                return;

            Minecraft minecraft = Minecraft.m_91087_();
            Font font = minecraft.f_91062_;
            int screenWidth = minecraft.m_91268_().m_85445_();
            int hudTop = 0;
            // Each row is 10 pixels tall, so three scores give a panel spanning y 0 to 30.
            int hudSizeY = scores.size() * 10;
            List<Pair<String, Pair<String, Integer>>> formattedScores = new ArrayList<>();
            int maxWidth = 0;
            int separatorWidth = font.m_92895_(" ");

            for(Map.Entry<String, Integer> o : scores)
            {
                String objective = o.getKey();
                String score = String.valueOf(o.getValue());
                // For example, "kills" at 25 px with a 4 px space and score "12" at 11 px gives 29
                // + 11 = 40. If that row is the widest, the panel starts at screenWidth - 40 and
                // the score is drawn at screenWidth - 11.
                int objectiveWidth = font.m_92895_(objective) + separatorWidth;
                int scoreWidth = font.m_92895_(score);

                if(objectiveWidth + scoreWidth > maxWidth)
                    maxWidth = objectiveWidth + scoreWidth;

                formattedScores.add(Pair.of(objective, Pair.of(score, scoreWidth)));
            }

            RenderSystem.m_69465_();

            //Translucent gray background (ARGB 0x90505050) in the top right corner
            GuiComponent.m_93172_(pPoseStack, screenWidth - maxWidth, hudTop, screenWidth, hudTop + hudSizeY, 0x90505050);
            for(Pair<String, Pair<String, Integer>> formattedScore : formattedScores)
            {
                font.m_92883_(pPoseStack, formattedScore.getKey(), screenWidth - maxWidth, hudTop, 0xE0E0E0);
                Pair<String, Integer> score = formattedScore.getValue();
                font.m_92883_(pPoseStack, score.getKey(), screenWidth - score.getValue(), hudTop, 0xE0E0E0);
                hudTop += 10;
            }

            RenderSystem.m_69482_();
        }
    };
}
