package com.torralix.scoreext;

import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;

import com.torralix.scoreext.network.packet.ClientScoreHUDUpdatePacket;
import com.torralix.scoreext.overlay.score.ClientScoreManager;
import com.torralix.scoreext.network.packet.ScoreHUDSyncPacket;

import io.netty.buffer.Unpooled;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import standin.ClientHost;

/** The score HUD through the channel, the drawn frame and the player data file. */
class ScoreHudTest {
    private MinecraftServer server;
    private ServerPlayer dev;

    @AfterEach
    void tearDown() {
        if (server != null) {
            if (server.m_6846_().m_11314_().contains(dev)) server.logout(dev);
            server.stop();
        }
        ClientHost.logout();
    }

    /** Starts a world where Dev holds a score on each objective (name, display name, score, ...), and logs Dev in. */
    private void start(int level, Object... objectives) {
        server = TestHost.startServer();
        Scoreboard board = server.m_129896_();
        for (int i = 0; i < objectives.length; i += 3) {
            Objective o = board.addObjective((String) objectives[i], ObjectiveCriteria.DUMMY, new TextComponent((String) objectives[i + 1]));
            board.m_83471_("Dev", o).m_83402_((Integer) objectives[i + 2]);
        }
        dev = server.login("Dev", level);
    }

    private void start3() {
        start(4, "kills", "Kills", 3, "deaths", "Deaths", 12, "jumps", "Jumps", 7);
    }

    private static void key(int key) {
        ClientHost.pressKey(key);
        ClientHost.releaseKey(key);
    }

    private ClientHost.Frame frame() {
        server.tickServer();
        return ClientHost.renderFrame();
    }

    private List<String> hud() {
        return ClientHost.frameText(frame());
    }

    @Test
    void toggleKeyShowsScoresTopRightAndCommandTellsTheClient() {
        start3();
        assertEquals(List.of(), hud());
        key(GLFW_KEY_KP_DIVIDE);
        ClientHost.Frame f = frame();
        assertEquals(List.of("Kills 3", "Deaths 12", "Jumps 7"), ClientHost.frameText(f));
        // widest row: "Deaths" + space + "12" = 54 px; names from 3 lines down, scores right-aligned
        assertEquals(new ClientHost.Text("Deaths", 427 - 54, 36, 14737632), f.texts().get(2));
        assertEquals(new ClientHost.Text("12", 427 - 12, 36, 14737632), f.texts().get(3));
        List<ClientHost.Fill> fills = f.fills();
        assertEquals(List.of(427 - 54, 27, 427, 36), List.of(fills.get(0).x1(), fills.get(0).y1(), fills.get(0).x2(), fills.get(0).y2()));
        assertNotEquals(fills.get(0).argb(), fills.get(1).argb());
        assertEquals(fills.get(0).argb(), fills.get(2).argb());

        server.m_129896_().m_83471_("Dev", server.m_129896_().getObjective("deaths")).m_83402_(13);
        assertEquals("Deaths 13", hud().get(1));
        key(GLFW_KEY_KP_DIVIDE);
        assertEquals(List.of(), hud());
        assertFalse(ClientScoreManager.hasUpdated()); // no scores are sent once the HUD is off
        server.runCommand(dev.m_20203_(), "se hud score true");
        assertEquals(3, hud().size());
        server.runCommand(dev.m_20203_(), "se hud score");
        assertEquals(List.of(), hud());
    }

    @Test
    void playerBelowLevel2IsRefusedAndHudStaysOff() {
        start(0, "kills", "Kills", 3);
        key(GLFW_KEY_KP_DIVIDE);
        assertEquals(List.of(), hud());
        // the untracked reply frees the client to ask again
        key(GLFW_KEY_KP_DIVIDE);
        assertEquals(List.of(), hud());
        assertEquals(List.of("You lack permissions to use this", "You lack permissions to use this"), dev.chat());
    }

    @Test
    void sortCyclesReceivedAscendingDescending() {
        start(4, "kills", "Kills", 3, "a10", "A10", 7, "deaths", "Deaths", 12, "a2", "A2", 7);
        key(GLFW_KEY_KP_DIVIDE);
        List<String> received = List.of("Kills 3", "A10 7", "Deaths 12", "A2 7");
        assertEquals(received, hud());
        // the next frame shows the new order, before any new scores arrive
        key(GLFW_KEY_KP_DECIMAL);
        assertEquals(List.of("Kills 3", "A2 7", "A10 7", "Deaths 12"), ClientHost.frameText(ClientHost.renderFrame()));
        key(GLFW_KEY_KP_DECIMAL);
        assertEquals(List.of("Deaths 12", "A10 7", "A2 7", "Kills 3"), ClientHost.frameText(ClientHost.renderFrame()));
        key(GLFW_KEY_KP_DECIMAL);
        assertEquals(received, ClientHost.frameText(ClientHost.renderFrame()));
    }

    @Test
    void deleteHidesHoveredRowBackspaceAndClearBringBack() {
        start3();
        key(GLFW_KEY_KP_DIVIDE);
        key(GLFW_KEY_G);
        assertFalse(Minecraft.m_91087_().f_91067_.isMouseGrabbed());
        ClientHost.moveMouse(800, 2 * 40); // GUI (400, 40): the second row
        ClientHost.Frame f = frame();
        assertEquals(List.of("1 Kills 3", "2 Deaths 12", "3 Jumps 7"), ClientHost.frameText(f));
        assertTrue(f.fills().contains(new ClientHost.Fill(427 - 54 - 20, 36, 427, 45, 0xFF00FF00)));
        // in edit mode left and right presses are taken; other buttons and releases pass on
        assertEquals(List.of(true, true, false, false), List.of(ClientHost.mouseButton(0, 1), ClientHost.mouseButton(1, 1),
                ClientHost.mouseButton(2, 1), ClientHost.mouseButton(0, 0)));

        key(GLFW_KEY_DELETE);
        assertEquals(List.of("1 Kills 3", "2 Jumps 7"), hud());
        ClientHost.moveMouse(0, 80); // left of the rows: nothing hovered
        key(GLFW_KEY_DELETE);
        assertEquals(2, hud().size());
        key(GLFW_KEY_BACKSPACE);
        assertEquals(List.of("1 Kills 3", "2 Deaths 12", "3 Jumps 7"), hud());
        ClientHost.moveMouse(800, 2 * 31); // the first row, twice
        key(GLFW_KEY_DELETE);
        assertEquals(List.of("1 Deaths 12", "2 Jumps 7"), hud());
        key(GLFW_KEY_DELETE);
        assertEquals(List.of("1 Jumps 7"), hud());
        key(GLFW_KEY_KP_MULTIPLY); // clears every filter
        assertEquals(3, hud().size());
        key(GLFW_KEY_G);
        assertTrue(Minecraft.m_91087_().f_91067_.isMouseGrabbed());
        assertFalse(ClientHost.mouseButton(0, 1));
        assertEquals(List.of("Kills 3", "Deaths 12", "Jumps 7"), hud());
    }

    @Test
    void scrollKeysAndWheelMoveFirstRowWithEllipsisOnOverflow() {
        start(4, IntStream.rangeClosed(1, 25).boxed().flatMap(i -> List.<Object>of("o" + i, "O" + i, i).stream()).toArray());
        key(GLFW_KEY_KP_DIVIDE);
        List<String> lines = hud();
        assertEquals(22, lines.size());
        assertEquals(List.of("O1 1", "O21 21", "..."), List.of(lines.get(0), lines.get(20), lines.get(21)));

        key(GLFW_KEY_KP_ADD);
        assertEquals("O2 2", hud().get(0));
        for (int i = 0; i < 5; i++) key(GLFW_KEY_KP_ADD);
        lines = hud(); // stops where the last entry takes the spare line
        assertEquals(List.of("O4 4", "O25 25"), List.of(lines.get(0), lines.get(21)));
        key(GLFW_KEY_KP_SUBTRACT);
        lines = hud();
        assertEquals(List.of("O3 3", "..."), List.of(lines.get(0), lines.get(21)));

        assertFalse(ClientHost.scroll(1)); // the wheel only scrolls in edit mode
        assertEquals("O3 3", hud().get(0));
        key(GLFW_KEY_G);
        assertTrue(ClientHost.scroll(1));
        assertEquals("2 O2 2", hud().get(0));
        assertTrue(ClientHost.scroll(-1));
        assertEquals("3 O3 3", hud().get(0));
    }

    @Test
    void openScreenLeavesEditMode() {
        start3();
        key(GLFW_KEY_KP_DIVIDE);
        key(GLFW_KEY_G);
        assertEquals("1 Kills 3", hud().get(0));
        ClientHost.openScreen();
        key(GLFW_KEY_KP_DECIMAL); // reaches the screen, not the HUD
        ClientHost.closeScreen();
        assertEquals(List.of("Kills 3", "Deaths 12", "Jumps 7"), hud());
        assertFalse(ClientHost.scroll(1));
    }

    @Test
    void settingsSurviveLogoutSaveAndNewLogin() throws Exception {
        start3();
        key(GLFW_KEY_KP_DIVIDE);
        key(GLFW_KEY_KP_DECIMAL);
        key(GLFW_KEY_G);
        assertEquals("1 Kills 3", hud().get(0));
        ClientHost.moveMouse(800, 2 * 31); // GUI y 31: the first row
        key(GLFW_KEY_DELETE);
        key(GLFW_KEY_G);
        assertEquals(List.of("Jumps 7", "Deaths 12"), hud());

        server.logout(dev);
        ClientHost.logout();
        assertEquals(List.of(), hud());
        Path world = server.getWorldDir();
        server.stop();
        assertTrue(Files.exists(world.resolve("playerdata/" + dev.m_142081_() + "_se.dat")));

        server = MinecraftServer.start(world, false);
        dev = server.login("Dev", 4);
        Scoreboard board = server.m_129896_();
        for (String name : List.of("kills", "deaths", "jumps")) {
            board.m_83471_("Dev", board.addObjective(name, ObjectiveCriteria.DUMMY, new TextComponent(name))).m_83402_(name.length());
        }
        assertEquals(List.of("jumps 5", "deaths 6"), hud());
    }

    @Test
    void decodeRefusesCountPastReadableBytes() {
        for (int count : new int[] {-1, Integer.MAX_VALUE}) {
            FriendlyByteBuf update = new FriendlyByteBuf(Unpooled.buffer());
            update.writeInt(count);
            update.m_130070_("kills");
            assertThrows(IndexOutOfBoundsException.class, () -> new ClientScoreHUDUpdatePacket().decode(update));
        }
        FriendlyByteBuf sync = new FriendlyByteBuf(Unpooled.buffer());
        sync.m_130068_(ScoreHUDSyncPacket.SyncAction.FILTER_SET);
        sync.writeInt(Integer.MAX_VALUE);
        assertThrows(IndexOutOfBoundsException.class, () -> new ScoreHUDSyncPacket().decode(sync));
    }
}
