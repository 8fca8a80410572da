// Stand-in for Minecraft 1.18.2's EntitySelector: only what scoreext calls, not the real game.
package net.minecraft.commands.arguments.selector;

import java.util.*;
import com.mojang.brigadier.*;
import com.mojang.brigadier.exceptions.*;
import net.minecraft.commands.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;

public class EntitySelector {
    private final char kind; // a p s e, or 0 for a name
    private final String name;

    private EntitySelector(char kind, String name) { this.kind = kind; this.name = name; }

    public static EntitySelector parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        String token = Commands.readToken(reader);
        // Only bare @a, @p, @s and @e are taken, and any other token is a player name; the real
        // parser also accepts @r, bracketed options and UUIDs.
        if (token.matches("@[apse]")) return new EntitySelector(token.charAt(1), null);
        if (!token.isEmpty() && !token.startsWith("@")) return new EntitySelector((char) 0, token);
        reader.setCursor(start);
        throw Commands.error(token.isEmpty() ? "Expected a name or selector" : "Unknown selector '" + token + "'", reader);
    }

    public List<? extends Entity> findEntities(CommandSourceStack source) {
        List<Entity> found = new ArrayList<>();
        List<ServerPlayer> players = source.m_81377_().m_6846_().m_11314_();
        switch (kind) {
            case 0 -> players.stream().filter(p -> p.m_36316_().getName().equalsIgnoreCase(name)).forEach(found::add);
            case 's' -> { Entity e = source.getEntity(); if (e != null && !e.isRemoved()) found.add(e); }
            case 'e' -> source.m_81377_().getAllLevels().forEach(l -> found.addAll(l.getEntities()));
            default -> found.addAll(players);
        }
        if (kind == 'p' && !found.isEmpty()) return List.of(Collections.min(found, Comparator.comparingDouble(e -> e.distanceToSqr(source.getPosition()))));
        return found;
    }
}
