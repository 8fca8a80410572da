// Stand-in for Minecraft 1.18.2's BaseComponent: only what scoreext calls, not the real game.
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.ChatFormatting;

/**
 * There is no equals or hashCode here, so components compare by identity; the real BaseComponent
 * compares siblings and style.
 */
public abstract class BaseComponent implements MutableComponent {
    private final List<Component> siblings = new ArrayList<>();
    private final List<ChatFormatting> formats = new ArrayList<>();

    public abstract BaseComponent plainCopy(); // own contents only (no siblings, no formats)

    public String getString() {
        StringBuilder sb = new StringBuilder(getContents());
        for (Component s : siblings) sb.append(s.getString());
        return sb.toString();
    }

    public List<Component> getSiblings() { return siblings; }
    public List<ChatFormatting> getFormats() { return Collections.unmodifiableList(formats); }

    public MutableComponent m_7220_(Component sibling) { siblings.add(sibling); return this; }

    public MutableComponent m_130940_(ChatFormatting f) {
        if (f == ChatFormatting.RESET) {
            formats.clear();
        } else {
            if (f.isColor()) formats.removeIf(ChatFormatting::isColor);
            if (!formats.contains(f)) formats.add(f);
        }
        return this;
    }

    public MutableComponent m_6881_() {
        BaseComponent c = plainCopy();
        c.formats.addAll(formats);
        for (Component s : siblings) c.siblings.add(s.m_6881_());
        return c;
    }
}
