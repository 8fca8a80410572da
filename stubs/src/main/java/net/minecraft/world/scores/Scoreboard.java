// Stand-in for Minecraft 1.18.2's Scoreboard: only what scoreext calls, not the real game.
package net.minecraft.world.scores;

import java.util.*;
import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class Scoreboard {
    private final Map<String, Objective> objectives = new LinkedHashMap<>();
    private final Map<String, Map<Objective, Score>> playerScores = new LinkedHashMap<>();

    public Objective addObjective(String name, ObjectiveCriteria criteria, Component displayName) {
        if (objectives.containsKey(name)) throw new IllegalArgumentException("An objective with the name '" + name + "' already exists!");
        Objective o = new Objective(name, criteria, displayName);
        objectives.put(name, o);
        return o;
    }

    @Nullable public Objective getObjective(String name) { return objectives.get(name); }
    public Collection<Objective> getObjectives() { return Collections.unmodifiableCollection(objectives.values()); }
    public Collection<String> getTrackedPlayers() { return Collections.unmodifiableSet(playerScores.keySet()); }

    public final void m_83427_(ObjectiveCriteria criteria, String name, Consumer<Score> action) { // forAllObjectives
        for (Objective o : objectives.values()) if (o.getCriteria() == criteria) action.accept(m_83471_(name, o));
    }

    public boolean m_83461_(String name, Objective objective) { return m_83483_(name).containsKey(objective); } // hasPlayerScore

    public Score m_83471_(String name, Objective objective) { // getOrCreatePlayerScore
        return playerScores.computeIfAbsent(name, k -> new LinkedHashMap<>()).computeIfAbsent(objective, Score::new);
    }

    /**
     * An unknown name gets a fresh map that is not stored, so writes to it are lost; Minecraft
     * stores it and starts tracking the name.
     */
    public Map<Objective, Score> m_83483_(String name) { return playerScores.getOrDefault(name, new HashMap<>()); } // getPlayerScores
}
