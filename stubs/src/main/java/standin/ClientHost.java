// Stand-in host: the client side as Minecraft and Forge drive it (key/mouse input, screens, HUD frames with recorded draws, logout). Not the real game.
package standin;

import static org.lwjgl.glfw.GLFW.*;
import com.mojang.blaze3d.platform.*;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.client.event.*;
import net.minecraftforge.client.gui.*;
import net.minecraftforge.common.MinecraftForge;

public final class ClientHost {
    public sealed interface Draw {}

    public record Fill(int x1, int y1, int x2, int y2, int argb) implements Draw {}

    public record Text(String text, float x, float y, int color) implements Draw {}

    public record Frame(List<Draw> draws) {
        public List<Fill> fills() { return of(Fill.class); }
        public List<Text> texts() { return of(Text.class); }
        private <T> List<T> of(Class<T> type) { return draws.stream().filter(type::isInstance).map(type::cast).toList(); }
    }

    private static final List<Draw> recorded = new ArrayList<>();

    public static void record(Draw draw) { recorded.add(draw); }

    // With no screen open a press clicks the key's mappings; then KeyInputEvent is posted.
    public static void pressKey(int glfwKey) { key(glfwKey, GLFW_PRESS); }
    public static void releaseKey(int glfwKey) { key(glfwKey, GLFW_RELEASE); }

    private static void key(int glfwKey, int action) {
        InputConstants.Key key = InputConstants.getKey(glfwKey);
        if (action == GLFW_PRESS && Minecraft.m_91087_().f_91080_ == null) KeyMapping.click(key);
        MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent(glfwKey, 0, action, 0));
    }

    public static boolean scroll(double delta) { return MinecraftForge.EVENT_BUS.post(new InputEvent.MouseScrollEvent(delta)); }
    public static boolean mouseButton(int button, int action) { return MinecraftForge.EVENT_BUS.post(new InputEvent.RawMouseEvent(button, action, 0)); }

    public static void moveMouse(double x, double y) { Minecraft.m_91087_().f_91067_.setPos(x, y); }

    public static void openScreen() { Minecraft.m_91087_().setScreen(new Screen() {}); }
    public static void closeScreen() { Minecraft.m_91087_().setScreen(null); }

    // Every registered overlay in order, at the GUI-scaled size.
    public static Frame renderFrame() {
        recorded.clear();
        Minecraft mc = Minecraft.m_91087_();
        Window window = mc.m_91268_();
        ForgeIngameGui gui = new ForgeIngameGui(mc);
        for (IIngameOverlay overlay : OverlayRegistry.orderedOverlays()) overlay.render(gui, new PoseStack(), 0f, window.m_85445_(), window.m_85446_());
        return new Frame(List.copyOf(recorded));
    }

    // Texts grouped by y, each line sorted by x and joined by a space, e.g. "Kills 3".
    public static List<String> frameText(Frame frame) {
        Map<Float, List<Text>> lines = new TreeMap<>();
        for (Text t : frame.texts()) lines.computeIfAbsent(t.y(), y -> new ArrayList<>()).add(t);
        return lines.values().stream().map(line -> String.join(" ", line.stream().sorted(Comparator.comparingDouble(Text::x)).map(Text::text).toList())).toList();
    }

    public static void logout() { MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggedOutEvent()); }
}
