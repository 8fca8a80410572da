package com.torralix.scoreext.overlay.score;

import net.minecraft.network.chat.Component;

/**
 * One received score: the objective's name (used by filters), its display name and the value.
 */
public class ScoreEntry {
    public final String name;
    public final Component displayName;
    public final int score;

    public ScoreEntry(String name, Component displayName, int score) {
        this.name = name;
        this.displayName = displayName;
        this.score = score;
    }
}
