package com.torralix.scoreext;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.PlayerActions;

/** Each scoreext:player_<event> tag calls test:<event>, which sets the player's <event> score to the tick count. */
class FunctionEventsTest {
    private static final List<String> EVENTS = List.of("join", "load", "respawn", "end_conquered", "leave_dim",
            "cancel_leave_dim", "enter_dim", "cancel_enter_dim", "tick");
    private MinecraftServer server;
    private ServerPlayer dev;
    private ServerPlayer guest;
    private ServerLevel overworld;
    private ServerLevel nether;

    @BeforeEach
    void start() {
        List<String> files = new ArrayList<>();
        for (String event : EVENTS) {
            files.addAll(List.of("scoreext/tags/functions/player_" + event + ".json", "{\"values\":[\"test:" + event + "\"]}",
                    "test/functions/" + event + ".mcfunction", "se score @s " + event + " tick\n"));
        }
        server = TestHost.startServer(files.toArray(String[]::new));
        EVENTS.forEach(e -> server.m_129896_().addObjective(e, ObjectiveCriteria.DUMMY, new TextComponent(e)));
        overworld = server.m_129783_();
        nether = server.m_129880_(Level.NETHER);
        // A level-0 player; its first tick also drops events other tests left queued for Dev.
        guest = server.login("Guest", 0);
        assertEquals(Set.of("join", "load", "tick"), tick(guest));
        dev = TestHost.loginDev(server);
    }

    @AfterEach
    void stop() {
        server.stop();
    }

    private int score(ServerPlayer player, String event) {
        var board = server.m_129896_();
        return board.m_83461_(player.m_6302_(), board.getObjective(event)) ? board.m_83471_(player.m_6302_(), board.getObjective(event)).m_83400_() : -1;
    }

    /** Runs a server tick; returns the events whose functions ran in it as that player. */
    private Set<String> tick(ServerPlayer player) {
        int now = server.m_129921_();
        server.tickServer();
        return EVENTS.stream().filter(e -> score(player, e) == now).collect(Collectors.toSet());
    }

    @Test
    void playerEventsRunTheirTagsOnTheNextTick() {
        assertEquals(Set.of("join", "load", "tick"), tick(dev));
        assertEquals(Set.of("tick"), tick(dev));
        assertEquals(Set.of("tick"), tick(guest));

        assertTrue(PlayerActions.dieAndRespawn(dev, DamageSource.fall()));
        assertEquals(Set.of("respawn", "tick"), tick(dev));
        PlayerActions.respawn(dev, true);
        assertEquals(Set.of("end_conquered", "tick"), tick(dev));

        // A reload queues load for every online player, and the reloaded functions run.
        TestHost.write(server.getWorldDir().resolve("datapacks/test/data/test/functions/tick.mcfunction"), "se score @s tick tick 2\n");
        server.reload();
        int now = server.m_129921_();
        assertEquals(Set.of("load"), tick(dev));
        assertEquals(now, score(guest, "load"));
        assertEquals(now % 2, score(dev, "tick"));
    }

    @Test
    void cancelTagsStopTravelAndQueueTheirEvent() {
        tick(dev);
        dev.m_20049_("cancel_leave_dim");
        assertNull(PlayerActions.travel(dev, nether));
        assertSame(overworld, dev.f_19853_);
        assertEquals(Set.of("cancel_leave_dim", "tick"), tick(dev));

        // Both a leave and an enter tag match: the travel stops and only the leave event is queued.
        dev.m_19880_().clear();
        dev.m_20049_("cancel_leave_dim_minecraft_overworld");
        dev.m_20049_("cancel_enter_dim_minecraft_the_nether");
        assertNull(PlayerActions.travel(dev, nether));
        assertEquals(Set.of("cancel_leave_dim", "tick"), tick(dev));

        // `se action … dimteleport` to another level takes the same path.
        dev.m_19880_().remove("cancel_leave_dim_minecraft_overworld");
        assertEquals(1, server.runCommand(dev.m_20203_(), "se action @s dimteleport minecraft:the_nether 0 70 0"));
        assertSame(overworld, dev.f_19853_);
        assertEquals(Set.of("cancel_enter_dim", "tick"), tick(dev));

        // Tags for other levels do not stop it.
        assertSame(dev, PlayerActions.travel(dev, server.m_129880_(Level.END)));
        assertEquals(Set.of("leave_dim", "enter_dim", "tick"), tick(dev));
        assertEquals(1, server.runCommand(dev.m_20203_(), "se action @s dimteleport minecraft:overworld 0 70 0"));
        assertSame(overworld, dev.f_19853_);
        assertEquals(Set.of("leave_dim", "enter_dim", "tick"), tick(dev));

        // Creative players ignore the tags.
        dev.m_20049_("cancel_leave_dim");
        dev.f_8941_.setGameMode(GameType.CREATIVE);
        assertSame(dev, PlayerActions.travel(dev, nether));
        assertEquals(Set.of("leave_dim", "enter_dim", "tick"), tick(dev));

        // A tagged entity stays in its level; an untagged one is replaced by a copy in the destination.
        Entity cow = PlayerActions.spawnEntity(EntityType.COW, overworld, Vec3.f_82478_);
        Entity other = PlayerActions.spawnEntity(EntityType.COW, overworld, Vec3.f_82478_);
        cow.m_20049_("cancel_enter_dim_minecraft_the_nether");
        assertNull(PlayerActions.travel(cow, nether));
        assertFalse(cow.isRemoved());
        assertTrue(overworld.getEntities().contains(cow));
        Entity copy = PlayerActions.travel(other, nether);
        assertTrue(other.isRemoved() && nether.getEntities().contains(copy));
        assertEquals(Set.of("tick"), tick(dev));
    }
}
