package com.torralix.scoreext.overlay.score;

/**
 * Mutable holder for whether a player is tracking the score HUD.
 */
public class TrackedPlayer {

    /**
     * Changed in place by ServerScoreManager when a map entry already exists.
     */
    public boolean tracked;

    public TrackedPlayer(boolean track) {
        this.tracked = track;
    }
}
