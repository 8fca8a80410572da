// Stand-in for Minecraft 1.18.2's Score: only what scoreext calls, not the real game.
package net.minecraft.world.scores;

public class Score {
    private final Objective objective;
    private int score;

    public Score(Objective objective) { this.objective = objective; }

    public void m_83393_(int amount) { // add
        if (objective.getCriteria().isReadOnly()) throw new IllegalStateException("Cannot modify read-only score");
        score += amount;
    }

    public int m_83400_() { return score; } // getScore
    public void m_83402_(int value) { score = value; } // setScore
}
