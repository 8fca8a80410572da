/*
 * Draws the score list received by ClientScoreManager as a striped column at the right edge of the
 * screen, applying the player's view settings: a name filter, a sort mode and a scroll offset. A
 * render frame rebuilds the cached entries and widths only when ClientScoreManager reports a new
 * update or filterDirty is set, so the key, wheel and mouse handlers only change state and leave
 * the next frame to pick it up. Filter, sort and scroll changes are also sent to the server
 * through ClientScoreManager. handleLoginSync restores the saved settings and resetSettings clears
 * them.
 */
package com.torralix.scoreext.overlay.score;

import com.torralix.scoreext.client.KeyBinding;
import com.torralix.scoreext.config.PersistentPlayerData;
import com.torralix.scoreext.util.NaturalOrderComparator;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.util.FastColor;
import net.minecraftforge.client.gui.ForgeIngameGui;
import net.minecraftforge.client.gui.IIngameOverlay;

import org.apache.commons.lang3.tuple.Pair;
import org.lwjgl.glfw.GLFW;

/**
 * Responsible for the HUD elements to display the score data and handling the settings.
 */
public class ScoreOverlay implements IIngameOverlay {

    /**
     * Single shared instance; ClientScoreManager reads and sets overlayEnabled on it and forwards
     * login sync and logout to it.
     */
    public static final ScoreOverlay INSTANCE = new ScoreOverlay();

    /**
     * Whether we are currently showing the overlay.
     */
    public boolean overlayEnabled = false;

    /**
     * Cached reference of the ScoreEntry and the pixel width.
     */
    private final List<Pair<ScoreEntry, Integer>> formattedScores = new ArrayList<>();

    /**
     * Every deleted entry is added to this filter to prevent from showing again.
     */
    private final HashSet<String> filterMap = new HashSet<>();
    /**
     * Used in combination with the filterMap to remember the given order.
     */
    private final List<String> filterList = new ArrayList<>();
    /**
     * If the filter was changed and needs to regenerate.
     */
    private boolean filterDirty = false;

    /**
     * The pixel width of the widest entry in the overlay.
     */
    private int maxWidth = 0;
    /**
     * Whether we're in current edit mode (allowing the user to interact with the overlay).
     */
    private boolean editMode = false;
    /**
     * Displays the overlay from this score index and beyond.
     */
    private int scrollIndex = 0;
    /**
     * Sorting mode, where 0 = No sort, 1 = Ascending, 2 = Descending.
     */
    private int sortMode = 0;

    /**
     * Runs every frame but rebuilds formattedScores and maxWidth only on new data or a settings
     * change, then draws from that cache.
     */
    public void render(ForgeIngameGui gui, PoseStack poseStack, float partialTick, int width, int height) {
        if (!overlayEnabled) return;

        Minecraft minecraft = Minecraft.m_91087_();
        Font font = minecraft.f_91062_;
        int screenWidth = minecraft.m_91268_().m_85445_();
        int hudTop = 3 * font.f_92710_;
        // Screen height minus a 15 px bottom margin and a top offset of three font rows.
        int usableHeight = getUsableHeight();
        int maxScores = getUsableLineCount(usableHeight);

        // Passing true below clears ClientScoreManager's dirty flag, so later frames reuse the
        // cache until the next update packet arrives.
        if (ClientScoreManager.hasUpdated() || filterDirty) {
            filterDirty = false;

            List<ScoreEntry> scores = getFilteredLastScores(true);

            // Pulls scrollIndex back when the list shrank below the current view. Example: 10
            // scores, maxScores 5, scrollIndex 6: 6+5 > 9, so scrollIndex becomes max(10-1-5, 0) =
            // 4, and the last row is then drawn in full rather than as "...".
            if (scrollIndex + maxScores > scores.size() - 1 && scores.size() > maxScores) {
                scrollIndex = Math.max(scores.size() - 1 - maxScores, 0);
            }

            maxWidth = 0;

            // Pre-format for cache
            formattedScores.clear();
            // maxWidth is display name plus a space plus score, so names are left-aligned and
            // scores right-aligned within one column.
            int separatorWidth = font.m_92895_(" ");

            for (ScoreEntry entry : scores) {
                String score = String.valueOf(entry.score);
                int objectiveWidth = font.m_92852_(entry.displayName) + separatorWidth;
                int scoreWidth = font.m_92895_(score);

                if (objectiveWidth + scoreWidth > maxWidth) {
                    maxWidth = objectiveWidth + scoreWidth;
                }

                formattedScores.add(Pair.of(entry, scoreWidth));
            }
        }

        int mouseIndex = -1;
        if (editMode) {
            // Raw cursor X is rescaled by screenWidth over a second window width so it can be
            // compared with the screenWidth-based bounds of the column.
            double cursorX = (minecraft.f_91067_.m_91589_() * minecraft.m_91268_().m_85445_()) / minecraft.m_91268_().m_85443_();
            if (cursorX < screenWidth - maxWidth - 20 || cursorX > screenWidth) {
                // Not hovering
            } else {
                double cursorY = (minecraft.f_91067_.m_91594_() * minecraft.m_91268_().m_85446_()) / minecraft.m_91268_().m_85444_();
                if (cursorY < hudTop || cursorY >= hudTop + usableHeight) {
                    // Not hovering
                } else {
                    // The index counts visible rows from the top and does not add scrollIndex,
                    // because the highlight below is drawn at that visible row.
                    int hoverIndex = (int) ((cursorY - hudTop) / font.f_92710_);
                    if (hoverIndex < 0 || hoverIndex >= formattedScores.size() - scrollIndex) {
                        // Not hovering
                    } else {
                        mouseIndex = hoverIndex;
                    }
                }
            }
        }

        RenderSystem.m_69465_();

        // Draw the mouse over highlight
        if (mouseIndex >= 0) {
            int lineY = hudTop + (mouseIndex * font.f_92710_);
            GuiComponent.m_93172_(poseStack, screenWidth - maxWidth - 20, lineY, screenWidth, lineY + font.f_92710_, FastColor.ARGB32.m_13660_(255, 0, 255, 0));
        }

        // Rows are drawn from scrollIndex on. Example with maxScores 5: at scrollIndex 3 of 10
        // entries, entries 3–7 are drawn and entry 8 becomes "..."; at scrollIndex 4, entry 9 is
        // drawn fully because nothing follows it.
        for (int i = scrollIndex; i < formattedScores.size(); i++) {
            int index = i - scrollIndex;

            // The second test lets exactly one more entry through when it is the final one, since
            // a "..." row would take the same space.
            if (index < maxScores || scrollIndex + maxScores + 1 == formattedScores.size()) {
                Pair<ScoreEntry, Integer> formattedScore = formattedScores.get(i);
                ScoreEntry score = formattedScore.getKey();
                int scoreWidth = formattedScore.getValue();
                // Stripe colour depends on the absolute index i, so each entry keeps its shade
                // while the list scrolls.
                int lineColor = (i % 2 == 0) ? 0x8C505050 : 0x8C3C3C3C;
                int lineY = hudTop + (index * font.f_92710_);

                // Draw score's background
                if (editMode) {
                    // In edit mode the background reaches 20 px further left to make room for the
                    // 1-based entry number.
                    GuiComponent.m_93172_(poseStack, screenWidth - maxWidth - 20, lineY, screenWidth, lineY + font.f_92710_, lineColor);
                    // Show scoreboard index in edit mode
                    font.m_92883_(poseStack, String.valueOf(i + 1), screenWidth - maxWidth - 20, lineY, 0xFFAFAFAF);
                } else {
                    GuiComponent.m_93172_(poseStack, screenWidth - maxWidth, lineY, screenWidth, lineY + font.f_92710_, lineColor);
                }

                int textColor = 0xE0E0E0;
                font.m_92889_(poseStack, score.displayName, screenWidth - maxWidth, lineY, textColor);
                font.m_92883_(poseStack, String.valueOf(score.score), screenWidth - scoreWidth, lineY, textColor);
            } else if (index == maxScores) {
                int lineY = hudTop + (index * font.f_92710_);
                int lineColor = (i % 2 == 0) ? 0x8C505050 : 0x8C3C3C3C;

                if (editMode) {
                    GuiComponent.m_93172_(poseStack, screenWidth - maxWidth - 20, lineY, screenWidth, lineY + font.f_92710_, lineColor);
                } else {
                    GuiComponent.m_93172_(poseStack, screenWidth - maxWidth, lineY, screenWidth, lineY + font.f_92710_, lineColor);
                }
                font.m_92883_(poseStack, "...", screenWidth - maxWidth, lineY, 0xE0E0E0);
                break;
            } else {
                break;
            }
        }

        RenderSystem.m_69482_();
    }

    private int getUsableHeight() {
        Minecraft minecraft = Minecraft.m_91087_();
        int screenHeight = minecraft.m_91268_().m_85446_();
        int hudBottom = screenHeight - 15;
        int hudTop = 3 * minecraft.f_91062_.f_92710_;

        return hudBottom - hudTop;
    }

    private int getUsableLineCount(int height) {
        Minecraft minecraft = Minecraft.m_91087_();

        // Whole rows that fit in the height, minus one row kept for the "..." or final entry;
        // never below 0. Example: height 200 with 9 px rows gives 22 - 1 = 21.
        return Math.max((height / minecraft.f_91062_.f_92710_) - 1, 0);
    }

    /**
     * Returns the last scores that are not in the blacklist filter, sorted by the current sorting mode.
     *
     * @param resetDirtyFlag whether to reset the dirty flag.
     * @return a filtered list of the last score update.
     */
    private List<ScoreEntry> getFilteredLastScores(boolean resetDirtyFlag) {
        List<ScoreEntry> list = ClientScoreManager.getLastScores(resetDirtyFlag);
        if (list == null) {
            list = new ArrayList<>();
        }
        // A copy, so filtering and sorting leave the received list and its order as they came.
        list = new ArrayList<>(list);
        // Removing from the end keeps the indexes of unvisited entries unchanged.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (filterMap.contains(list.get(i).name)) {
                list.remove(i);
            }
        }

        // Mode 0 leaves the received order; modes 1 and 2 use the comparator and its reverse.
        if (sortMode == 1) {
            list.sort(NaturalOrderComparator.NUMERICAL_ORDER);
        } else if (sortMode == 2) {
            list.sort(NaturalOrderComparator.NUMERICAL_ORDER.reversed());
        }

        return list;
    }

    /**
     * Returns the entry where the mouse is currently over.
     *
     * @return The ScoreEntry where the cursor is currently hovering over.
     */
    private ScoreEntry getHoverItem() {
        ScoreEntry result = null;

        Minecraft minecraft = Minecraft.m_91087_();
        Font font = minecraft.f_91062_;
        int screenWidth = minecraft.m_91268_().m_85445_();
        int hudTop = 3 * font.f_92710_;

        double cursorX = (minecraft.f_91067_.m_91589_() * minecraft.m_91268_().m_85445_()) / minecraft.m_91268_().m_85443_();
        if (cursorX < screenWidth - maxWidth - 20 || cursorX > screenWidth) {
            // Not hovering
        } else {
            double cursorY = (minecraft.f_91067_.m_91594_() * minecraft.m_91268_().m_85446_()) / minecraft.m_91268_().m_85444_();
            int usableHeight = getUsableHeight();

            if (cursorY < hudTop || cursorY >= hudTop + usableHeight) {
                // Not hovering
            } else {
                // Unlike the hover index in render, scrollIndex is added here to get the position
                // in the whole filtered list.
                int hoverIndex = (int) ((cursorY - hudTop) / font.f_92710_) + scrollIndex;
                // Passing false leaves the update flag for render to consume.
                List<ScoreEntry> list = getFilteredLastScores(false);

                if (hoverIndex < 0 || hoverIndex >= list.size()) {
                    // Not hovering
                } else {
                    result = list.get(hoverIndex);
                }
            }
        }

        return result;
    }

    /**
     * Clears the overlay settings only on this client; nothing is sent to the server here.
     */
    public void resetSettings() {
        overlayEnabled = false;
        formattedScores.clear();
        filterMap.clear();
        filterList.clear();
        filterDirty = false;
        maxWidth = 0;
        editMode = false;
        scrollIndex = 0;
        sortMode = 0;
    }

    public void exitEditMode() {
        if (this.editMode) {
            this.editMode = false;
        }
    }

    public void enterEditMode() {
        if (!this.editMode) {
            this.editMode = true;
        }
    }

    private void onResetFilters() {
        // Does nothing when no filters exist, so no needless packet is sent.
        if (filterList.size() > 0) {
            filterMap.clear();
            filterList.clear();
            filterDirty = true;
            // filterList is now empty, so the server receives an empty filter list.
            ClientScoreManager.sendSyncFiltersPacket(this.filterList);
        }
    }

    private void onSort() {
        // Cycles 0 → 1 → 2 → 0; filterDirty makes the next frame re-sort the cache.
        this.sortMode = (this.sortMode + 1) % 3;
        this.filterDirty = true;
        ClientScoreManager.sendSyncSortingMode(this.sortMode);
    }

    private void onScrollUp() {
        if (this.scrollIndex > 0) {
            this.scrollIndex--;
            ClientScoreManager.sendSyncScrollIndex(this.scrollIndex);
        }
    }

    private void onScrollDown() {
        // Uses the same row rule as render: scrolling is allowed while one more entry remains
        // beyond the visible rows and the extra row. Example: 10 entries and 5 rows stop at
        // scrollIndex 4.
        if (this.scrollIndex + getUsableLineCount(getUsableHeight()) + 1 < getFilteredLastScores(false).size()) {
            this.scrollIndex++;
            ClientScoreManager.sendSyncScrollIndex(this.scrollIndex);
        }
    }

    private void onDelete() {
        ScoreEntry hoverItem = getHoverItem();
        if (hoverItem != null) {
            // The name goes to both collections: the set for lookups while filtering, the list to
            // keep the deletion order for undo. A hovered entry comes from the filtered list, so
            // its name is not yet in the set.
            this.filterMap.add(hoverItem.name);
            this.filterList.add(hoverItem.name);
            this.filterDirty = true;
            ClientScoreManager.sendSyncFiltersAddPacket(hoverItem.name);
        }
    }

    private void onScoreRightClicked() {
        getHoverItem();
    }

    private void onScoreLeftClicked() {
        getHoverItem();
    }

    private void onUndo() {
        if (this.filterList.size() > 0) {
            // Restores the most recently hidden name first, in reverse order of deletion.
            String removed = this.filterList.remove(this.filterList.size() - 1);
            this.filterMap.remove(removed);
            this.filterDirty = true;
            ClientScoreManager.sendSyncFiltersRemovePacket(removed);
        }
    }

    private void onEditModePressed(boolean newValue) {
        if (newValue) {
            enterEditMode();
            Minecraft.m_91087_().f_91067_.m_91602_();
        } else {
            exitEditMode();
            Minecraft.m_91087_().f_91067_.m_91601_();
        }

    }

    public boolean handleKey(int key, int action) {
        boolean result = false;

        // The modifier toggles edit mode on press, before the release check below, so its release
        // is ignored.
        if (action == GLFW.GLFW_PRESS && key == KeyBinding.mapHudScoreModifier.getKey().m_84873_()) {
            onEditModePressed(!this.editMode);
        }

        // Ignore key releases for all other bindings
        if (action == GLFW.GLFW_RELEASE) return result;

        // The HUD toggle key works even while the overlay is hidden; the other bindings do not.
        if (key == KeyBinding.mapHudScore.getKey().m_84873_()) {
            ClientScoreManager.toggleHUD();
        } else if (!overlayEnabled) {
            // The overlay is not shown, ignore its bindings.
        } else if (key == KeyBinding.mapHudScoreSort.getKey().m_84873_()) {
            onSort();
        } else if (key == KeyBinding.mapHudScoreReset.getKey().m_84873_()) {
            onResetFilters();
        } else if (key == KeyBinding.mapHudScoreScrollUp.getKey().m_84873_()) {
            onScrollUp();
        } else if (key == KeyBinding.mapHudScoreScrollDown.getKey().m_84873_()) {
            onScrollDown();
        } else if (key == GLFW.GLFW_KEY_DELETE) {
            onDelete();
            // Only Delete and Backspace report the key as handled.
            result = true;
        } else if (key == GLFW.GLFW_KEY_BACKSPACE) {
            onUndo();
            result = true;
        }

        return result;
    }

    public boolean handleScrollWheel(double deltaY) {
        if (!overlayEnabled || !editMode) {
            return false;
        } else {
            // A positive delta scrolls toward the start of the list; a zero delta only consumes
            // the event.
            if (deltaY > 0) {
                onScrollUp();
            } else if (deltaY < 0) {
                onScrollDown();
            }
            return true;
        }
    }

    public boolean handleMouseClick(int button, int action) {
        // Only presses are handled, and only in edit mode with the overlay shown.
        if (!overlayEnabled || !editMode || action != GLFW.GLFW_PRESS) {
            return false;
        } else {
            if (button == GLFW.GLFW_MOUSE_BUTTON_LEFT) {
                onScoreLeftClicked();
                return true;
            } else if (button == GLFW.GLFW_MOUSE_BUTTON_RIGHT) {
                onScoreRightClicked();
                return true;
            } else {
                return false;
            }
        }
    }

    public void handleLoginSync(PersistentPlayerData pData) {
        // Sets filterDirty so the next frame rebuilds the cache with the restored filters and sort
        // mode.
        overlayEnabled = pData.scoreOverlayEnabled;

        this.filterDirty = true;
        // Appends the saved filters in stored order, so undo removes them from last to first.
        for (int i = 0; i < pData.scoreOverlayFilters.size(); i++) {
            String filterEntry = pData.scoreOverlayFilters.get(i);
            this.filterList.add(filterEntry);
            this.filterMap.add(filterEntry);
        }

        // The restored scroll index is not checked here; render pulls it back on its next rebuild
        // when the list is longer than the view.
        this.scrollIndex = pData.scoreOverlayScrollIndex;
        this.sortMode = pData.scoreOverlaySorting;
    }
}
