package com.torralix.scoreext;

import static org.junit.jupiter.api.Assertions.*;

import com.torralix.scoreext.overlay.score.ServerScoreManager;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.*;
import net.minecraft.network.protocol.game.ClientboundLevelParticlesPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.bossevents.CustomBossEvent;
import net.minecraft.server.level.*;
import net.minecraft.world.BossEvent;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

import org.junit.jupiter.api.*;

import standin.PlayerActions;

/** Command lines and the permission rule: lines through the dispatcher the mod's RegisterCommandsEvent handler filled. */
class CommandsTest {
    private MinecraftServer server;
    private ServerPlayer dev;

    @BeforeEach
    void start() {
        server = TestHost.startServer();
        dev = TestHost.loginDev(server);
    }

    @AfterEach
    void stop() { server.stop(); }

    private int run(String command) { return server.runCommand(dev.m_20203_(), command); }
    private static String last(List<String> lines) { return lines.get(lines.size() - 1); }
    private String reply() { return last(dev.chat()); }
    private TranslatableComponent lastMessage() { return (TranslatableComponent) dev.messages().get(dev.messages().size() - 1); }
    private int score(String holder, String objective) { return server.m_129896_().m_83471_(holder, server.m_129896_().getObjective(objective)).m_83400_(); }
    private void objective(String name) { server.m_129896_().addObjective(name, ObjectiveCriteria.DUMMY, new TextComponent(name)); }

    private static void assertAt(Entity e, ServerLevel level, double x, double y, double z) {
        assertSame(level, e.f_19853_);
        assertArrayEquals(new double[]{x, y, z}, new double[]{e.getX(), e.getY(), e.getZ()}, 1e-6);
    }

    @Test
    void dataReturnsTickLeveltickRandomAndPrintsUsage() {
        for (int i = 0; i < 5; i++) server.tickServer();
        server.m_129880_(Level.END).tickTime();
        server.m_129783_().tickTime();
        assertEquals(5, run("se data tick"));
        assertEquals(2, run("se data tick 3"));
        assertEquals(6, run("se data leveltick"));
        assertEquals(2, run("se data leveltick minecraft:the_end 4"));
        Set<Integer> drawn = new TreeSet<>();
        for (int i = 0; i < 200; i++) drawn.add(run("se data random 1 7"));
        assertEquals(Set.of(1, 2, 3, 4, 5, 6), drawn);

        assertEquals(0, run("se data random 5 5"));
        assertEquals("max has to be greater than min", reply());
        assertEquals(0, run("se data leveltick minecraft:nowhere"));
        assertTrue(reply().contains("Unknown dimension"), reply());
        Map<String, String> usage = Map.of("se data", "/se data <function>", "se score", "/se score <targets>", "se action", "/se action <targets> <function>",
                "se hud", "/se hud <hud>", "se action @s playerbossbar", "/se action <targets> playerbossbar (add");
        usage.forEach((command, line) -> {
            assertEquals(0, run(command));
            assertTrue(reply().startsWith(line), command + ": " + reply());
        });
    }

    @Test
    void scoreSetsEachHolder() {
        objective("obj");
        server.login("Other", 0);
        for (int i = 0; i < 5; i++) server.tickServer();
        server.m_129880_(Level.NETHER).tickTime();
        run("se score @a obj tick");
        assertEquals(List.of(5, 5), List.of(score("Dev", "obj"), score("Other", "obj")));
        run("se score Other obj tick 3");
        assertEquals(2, score("Other", "obj"));
        run("se score * obj leveltick minecraft:the_nether 5");
        assertEquals(List.of(1, 1), List.of(score("Dev", "obj"), score("Other", "obj")));
        run("se score @s obj random 10 11");
        assertEquals(10, score("Dev", "obj"));

        assertEquals(0, run("se score @s obj random 3 3"));
        assertEquals("max has to be greater than min", reply());
        assertEquals(10, score("Dev", "obj"));
        assertEquals(0, run("se score @s nope tick"));
        assertTrue(reply().contains("Unknown scoreboard objective"), reply());
    }

    @Test
    void dimteleportMovesPlayersCopiesOthersAndRefusesOutOfWorld() {
        ServerLevel nether = server.m_129880_(Level.NETHER), end = server.m_129880_(Level.END);
        assertEquals(1, run("se action @s dimteleport minecraft:the_nether 10 70 10"));
        assertAt(dev, nether, 10.5, 70, 10.5);
        assertEquals("commands.action.dimteleport.success.location.single", lastMessage().getKey());
        assertEquals("Dev", ((Component) lastMessage().getArgs()[0]).getString());
        assertTrue(lastMessage().getArgs()[4].toString().contains("minecraft:the_nether"));

        Entity zombie = PlayerActions.spawnEntity(EntityType.ZOMBIE, nether, new net.minecraft.world.phys.Vec3(1, 70, 1));
        assertEquals(2, run("se action @e dimteleport minecraft:the_end 1 100 1 90 0 1 100 20"));
        assertEquals("commands.action.dimteleport.success.location.multiple", lastMessage().getKey());
        assertAt(dev, end, 1.5, 100, 1.5);
        assertEquals(0, dev.m_146908_(), 1e-4); // faces the location, after the given rotation
        assertEquals(Entity.RemovalReason.CHANGED_DIMENSION, zombie.getRemovalReason());
        assertFalse(nether.getEntities().contains(zombie));
        Entity copy = end.getEntities().stream().filter(e -> e != dev).findFirst().orElseThrow();
        assertNotSame(zombie, copy);
        assertEquals(zombie.m_142081_(), copy.m_142081_());
        assertSame(EntityType.ZOMBIE, copy.m_6095_());
        assertAt(copy, end, 1.5, 100, 1.5);

        assertEquals(0, run("se action @s dimteleport minecraft:overworld 0 30000000 0"));
        assertEquals(new TranslatableComponent("commands.teleport.invalidPosition").getString(), reply());
        assertAt(dev, end, 1.5, 100, 1.5);
    }

    @Test
    void dimteleportspawnSendsPlayersToRespawnPointOrWorldSpawn() {
        ServerPlayer other = server.login("Other", 0);
        server.m_129880_(Level.END).addEntity(other);
        other.m_7678_(9, 9, 9, 0, 0);
        dev.setRespawnPosition(Level.NETHER, new BlockPos(5, 80, 5), 45, true);
        Entity zombie = PlayerActions.spawnEntity(EntityType.ZOMBIE, server.m_129783_(), new net.minecraft.world.phys.Vec3(3, 64, 3));
        assertEquals(2, run("se action @e dimteleportspawn"));
        assertAt(dev, server.m_129880_(Level.NETHER), 5.5, 80, 5.5);
        assertEquals(45, dev.m_146908_(), 1e-4);
        assertAt(other, server.m_129783_(), 0.5, 64, 0.5);
        assertAt(zombie, server.m_129783_(), 3, 64, 3);
        assertEquals("commands.action.dimteleportspawn.success.location.multiple", lastMessage().getKey());

        // A stored point that is no longer valid sends the player to the overworld spawn, and the reply names it.
        dev.setRespawnPosition(Level.NETHER, new BlockPos(5, 80, 5), 45, false);
        server.m_129880_(Level.NETHER).setBlockState(new BlockPos(5, 80, 5), net.minecraft.world.level.block.Block.STONE.defaultBlockState());
        assertEquals(1, run("se action @s dimteleportspawn"));
        assertAt(dev, server.m_129783_(), 0.5, 64, 0.5);
        assertTrue(lastMessage().getArgs()[4].toString().contains("minecraft:overworld"), lastMessage().getArgs()[4].toString());
    }

    @Test
    void playerBossbarsOnePerPlayerShownToThatPlayer() {
        ServerPlayer other = server.login("Other", 0);
        objective("hp");
        assertEquals(2, run("se action @a playerbossbar add minecraft:hp {\"text\":\"HP\"}"));
        assertEquals(0, run("se action @a playerbossbar add minecraft:hp"));
        CustomBossEvent devBar = server.m_129901_().m_136297_(new ResourceLocation("minecraft:hp_" + dev.m_142081_()));
        CustomBossEvent otherBar = server.m_129901_().m_136297_(new ResourceLocation("minecraft:hp_" + other.m_142081_()));
        assertEquals(List.of(dev), List.copyOf(devBar.getPlayers()));
        assertEquals(List.of(other), List.copyOf(otherBar.getPlayers()));
        assertEquals("HP", otherBar.getName().getString());

        run("se action @s playerbossbar set minecraft:hp name \"Life\"");
        run("se action @s playerbossbar set minecraft:hp color red");
        run("se action @s playerbossbar set minecraft:hp style notched_6");
        assertEquals(10, run("se action @s playerbossbar set minecraft:hp max 10"));
        assertEquals(5, run("se action @s playerbossbar set minecraft:hp value 5"));
        run("se action @s playerbossbar set minecraft:hp visible false");
        assertEquals(List.of("Life", BossEvent.BossBarColor.RED, BossEvent.BossBarOverlay.NOTCHED_6, 5, 10, 0.5F, false),
                List.of(devBar.getName().getString(), devBar.getColor(), devBar.getOverlay(), devBar.getValue(), devBar.getMax(), devBar.getProgress(), devBar.isVisible()));
        assertEquals(List.of("HP", BossEvent.BossBarColor.WHITE, 0, 100, true),
                List.of(otherBar.getName().getString(), otherBar.getColor(), otherBar.getValue(), otherBar.getMax(), otherBar.isVisible()));
        assertEquals(0, run("se action @s playerbossbar set minecraft:hp max 0"));
        assertTrue(reply().contains("less than 1"), reply());

        server.m_129896_().m_83471_("Dev", server.m_129896_().getObjective("hp")).m_83402_(20);
        run("se action @a playerbossbar storescore max minecraft:hp hp");
        run("se action @a playerbossbar storescore value minecraft:hp hp");
        assertEquals(List.of(20, 20, 0, 100), List.of(devBar.getValue(), devBar.getMax(), otherBar.getValue(), otherBar.getMax()));

        run("se action @a playerbossbar remove minecraft:hp");
        assertEquals("Removed 2 Bossbars", reply());
        assertTrue(server.m_129901_().getEvents().isEmpty());
        assertTrue(devBar.getPlayers().isEmpty());
    }

    @Test
    void particleAtEachTargetsEyesToPlayersInItsLevel() {
        ServerPlayer near = server.login("Near", 0), away = server.login("Away", 0);
        server.m_129880_(Level.NETHER).addEntity(away);
        run("se action @s particle minecraft:flame 0 1 0 0.1 0.2 0.3 0.5 4 true");
        for (ServerPlayer p : List.of(dev, near)) {
            ClientboundLevelParticlesPacket packet = particles(p).get(0);
            assertEquals(List.of("minecraft:flame", 0.5, 0.5, 4, true, 0.1F, 0.5F),
                    List.of(packet.particle().id().toString(), packet.x(), packet.z(), packet.count(), packet.overrideLimiter(), packet.xDist(), packet.maxSpeed()));
            assertEquals(64 + 1.62F + 1, packet.y(), 1e-4);
        }
        assertTrue(particles(away).isEmpty());
        assertEquals(0, run("se action @s particle minecraft:nope"));
        assertTrue(reply().contains("Unknown particle"), reply());
    }

    private static List<ClientboundLevelParticlesPacket> particles(ServerPlayer p) {
        return p.f_8906_.sent().stream().filter(ClientboundLevelParticlesPacket.class::isInstance).map(ClientboundLevelParticlesPacket.class::cast).toList();
    }

    @Test
    void hudScoreSetsOrTogglesForAPlayerOnly() {
        run("se hud score true");
        assertEquals("Set Score HUD: true", reply());
        assertTrue(ServerScoreManager.getTrackedStateForPlayerOrDefault(dev).tracked);
        run("se hud score");
        assertEquals("Set Score HUD: false", reply());
        assertFalse(ServerScoreManager.getTrackedStateForPlayerOrDefault(dev).tracked);

        assertEquals(0, server.runCommand(server.createCommandSourceStack(), "se hud score true"));
        assertTrue(last(server.consoleOutput()).contains("A player is required"), last(server.consoleOutput()));
    }

    @Test
    void belowLevelTwoNoCommandRunsAndSeIsTheSameTree() {
        ServerPlayer low = server.login("Low", 0);
        for (String command : List.of("se", "se data random 5 6", "se hud score true", "scoreext hud score true")) {
            assertEquals(0, server.runCommand(low.m_20203_(), command));
            assertTrue(last(low.chat()).startsWith("Unknown command"), command + ": " + last(low.chat()));
        }
        assertFalse(ServerScoreManager.getTrackedStateForPlayerOrDefault(low).tracked);
        assertEquals(5, server.runCommand(server.login("Mod", 2).m_20203_(), "se data random 5 6"));
        assertEquals(5, run("scoreext data random 5 6"));
        assertEquals(0, run("se"));
        assertTrue(reply().startsWith("Unknown or incomplete command"), reply());
    }
}
