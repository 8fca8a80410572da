// Stand-in for Minecraft 1.18.2's Minecraft: only what scoreext calls, not the real game.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import java.util.List;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.language.*;
import net.minecraft.locale.Language;

public class Minecraft {
    private static Minecraft instance;

    public Screen f_91080_; // screen: the open GUI, null when playing
    public final Font f_91062_ = new Font();
    public final MouseHandler f_91067_ = new MouseHandler(this);
    private final Window window = new Window(854, 480, 2);

    public static Minecraft m_91087_() { return instance; } // getInstance
    public Window m_91268_() { return window; }

    // Host: run after mixin boot and config load.
    public static void start() {
        instance = new Minecraft();
        instance.f_91067_.m_91601_();
        Language.inject(ClientLanguage.loadFrom(null, List.of(new LanguageInfo("en_us"))));
    }

    public void setScreen(Screen screen) {
        f_91080_ = screen;
        if (screen != null) f_91067_.m_91602_();
        else f_91067_.m_91601_();
    }
}
