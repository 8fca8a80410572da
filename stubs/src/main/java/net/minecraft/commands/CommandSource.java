// Stand-in for Minecraft 1.18.2's CommandSource: only what scoreext calls, not the real game.
package net.minecraft.commands;

import java.util.*;
import net.minecraft.network.chat.*;

public interface CommandSource {
    void m_6352_(Component message, UUID sender); // sendMessage
}
