// Stand-in for Minecraft 1.18.2's Component: only what scoreext calls, not the real game.
package net.minecraft.network.chat;

import com.google.gson.*;
import com.mojang.brigadier.Message;
import java.util.*;
import net.minecraft.ChatFormatting;

// Colors and formats are kept, not rendered into getString().
public interface Component extends Message, FormattedText {
    String getContents(); // own text, without siblings

    List<Component> getSiblings();

    List<ChatFormatting> getFormats(); // from withStyle, in order (at most one color)

    MutableComponent m_6881_(); // copy: deep, with formats and siblings

    // JSON: {"text":..} or {"translate":..,"with":[..]}, plus "color", format flags and "extra".
    class Serializer {
        public static String toJson(Component c) { return toJsonTree(c).toString(); }
        public static MutableComponent fromJson(String json) { return fromJsonTree(JsonParser.parseString(json)); }

        public static JsonElement toJsonTree(Component c) {
            JsonObject o = new JsonObject();
            if (c instanceof TranslatableComponent t) {
                o.addProperty("translate", t.getKey());
                if (t.getArgs().length > 0) o.add("with", array(Arrays.asList(t.getArgs())));
            } else {
                o.addProperty("text", c.getContents());
            }
            for (ChatFormatting f : c.getFormats()) {
                if (f.isColor()) o.addProperty("color", f.getName());
                else o.addProperty(flag(f), true);
            }
            if (!c.getSiblings().isEmpty()) o.add("extra", array(c.getSiblings()));
            return o;
        }

        private static JsonArray array(List<?> items) {
            JsonArray a = new JsonArray();
            for (Object x : items) a.add(x instanceof Component c ? toJsonTree(c) : new JsonPrimitive(String.valueOf(x)));
            return a;
        }

        public static MutableComponent fromJsonTree(JsonElement e) {
            if (e.isJsonPrimitive()) return new TextComponent(e.getAsString());
            if (e.isJsonArray() && !e.getAsJsonArray().isEmpty()) { // first element, the rest appended
                JsonArray a = e.getAsJsonArray();
                MutableComponent first = fromJsonTree(a.get(0));
                for (int i = 1; i < a.size(); i++) first.m_7220_(fromJsonTree(a.get(i)));
                return first;
            }
            if (!e.isJsonObject()) throw new JsonParseException("Not a component: " + e);
            JsonObject o = e.getAsJsonObject();
            MutableComponent c;
            // Only "text" and "translate" are read; the real serializer also reads score,
            // selector, keybind and nbt components, and style keys such as clickEvent, hoverEvent,
            // insertion and font, which are ignored here.
            if (o.has("text")) {
                c = new TextComponent(o.get("text").getAsString());
            } else if (o.has("translate")) {
                List<Object> args = new ArrayList<>();
                if (o.has("with")) for (JsonElement a : o.getAsJsonArray("with")) args.add(a.isJsonPrimitive() ? a.getAsString() : fromJsonTree(a));
                c = new TranslatableComponent(o.get("translate").getAsString(), args.toArray());
            } else {
                throw new JsonParseException("Not a component: " + e);
            }
            // Only named colors are accepted; the real serializer also takes "#RRGGBB" hex colors.
            if (o.has("color")) {
                ChatFormatting f = ChatFormatting.getByName(o.get("color").getAsString());
                if (f == null || !f.isColor()) throw new JsonParseException("Invalid color " + o.get("color"));
                c.m_130940_(f);
            }
            for (ChatFormatting f : ChatFormatting.values())
                if (f.isFormat() && o.has(flag(f)) && o.get(flag(f)).getAsBoolean()) c.m_130940_(f);
            if (o.has("extra")) for (JsonElement x : o.getAsJsonArray("extra")) c.m_7220_(fromJsonTree(x));
            return c;
        }

        private static String flag(ChatFormatting f) { return f == ChatFormatting.UNDERLINE ? "underlined" : f.getName(); }
    }
}
