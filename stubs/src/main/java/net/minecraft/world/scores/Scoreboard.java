// Stand-in for Minecraft 1.18.2's Scoreboard: only what scoreext calls, not the real game.
package net.minecraft.world.scores;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/** Objectives by name and each score holder's scores, in creation order. */
public class Scoreboard {
    private final Map<String, Objective> objectives = new LinkedHashMap<>();
    private final Map<String, Map<Objective, Score>> playerScores = new LinkedHashMap<>();

    public Objective addObjective(String name, ObjectiveCriteria criteria, Component displayName) {
        if (objectives.containsKey(name)) throw new IllegalArgumentException("An objective with the name '" + name + "' already exists!");
        Objective o = new Objective(this, name, criteria, displayName);
        objectives.put(name, o);
        return o;
    }

    @Nullable
    public Objective getObjective(String name) { return objectives.get(name); }
    public Collection<Objective> getObjectives() { return Collections.unmodifiableCollection(objectives.values()); }
    public Collection<String> getTrackedPlayers() { return Collections.unmodifiableSet(playerScores.keySet()); }

    /** forAllObjectives: runs action on name's score of every objective following criteria. */
    public final void m_83427_(ObjectiveCriteria criteria, String name, Consumer<Score> action) {
        for (Objective o : objectives.values()) if (o.getCriteria() == criteria) action.accept(m_83471_(name, o));
    }

    /** hasPlayerScore */
    public boolean m_83461_(String name, Objective objective) {
        Map<Objective, Score> scores = playerScores.get(name);
        return scores != null && scores.containsKey(objective);
    }

    /** getOrCreatePlayerScore; a new score is 0. */
    public Score m_83471_(String name, Objective objective) {
        return playerScores.computeIfAbsent(name, k -> new LinkedHashMap<>()).computeIfAbsent(objective, o -> new Score(o, name));
    }

    /** getPlayerScores: the live map, or a new empty one. */
    public Map<Objective, Score> m_83483_(String name) {
        Map<Objective, Score> scores = playerScores.get(name);
        return scores != null ? scores : new HashMap<>();
    }
}
