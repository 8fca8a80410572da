// Stand-in for Minecraft 1.18.2's Component: only what scoreext calls, not the real game.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.mojang.brigadier.Message;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.ChatFormatting;

/** A text: its own contents, then its siblings; colors/formats are kept but not rendered into getString(). */
public interface Component extends Message, FormattedText {
    /** This component's own text, without siblings. */
    String getContents();

    List<Component> getSiblings();

    /** Colors and formats applied with withStyle, in order (at most one color). */
    List<ChatFormatting> getFormats();

    /** copy: a deep copy with formats and siblings. */
    MutableComponent m_6881_();

    /** JSON form: {"text":..} or {"translate":..,"with":[..]}, plus "color", format flags and "extra". */
    class Serializer {
        private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

        public static String toJson(Component c) { return GSON.toJson(toJsonTree(c)); }
        public static MutableComponent fromJson(String json) { return fromJsonTree(JsonParser.parseString(json)); }

        public static JsonElement toJsonTree(Component c) {
            JsonObject o = new JsonObject();
            if (c instanceof TranslatableComponent t) {
                o.addProperty("translate", t.getKey());
                if (t.getArgs().length > 0) {
                    JsonArray with = new JsonArray();
                    for (Object a : t.getArgs()) with.add(a instanceof Component ac ? toJsonTree(ac) : new JsonPrimitive(String.valueOf(a)));
                    o.add("with", with);
                }
            } else {
                o.addProperty("text", c.getContents());
            }
            for (ChatFormatting f : c.getFormats()) {
                if (f.isColor()) o.addProperty("color", f.getName());
                else o.addProperty(flag(f), true);
            }
            if (!c.getSiblings().isEmpty()) {
                JsonArray extra = new JsonArray();
                for (Component s : c.getSiblings()) extra.add(toJsonTree(s));
                o.add("extra", extra);
            }
            return o;
        }

        public static MutableComponent fromJsonTree(JsonElement e) {
            if (e.isJsonPrimitive()) return new TextComponent(e.getAsString());
            if (e.isJsonArray() && !e.getAsJsonArray().isEmpty()) { // first element, the rest appended
                MutableComponent first = fromJsonTree(e.getAsJsonArray().get(0));
                for (int i = 1; i < e.getAsJsonArray().size(); i++) first.m_7220_(fromJsonTree(e.getAsJsonArray().get(i)));
                return first;
            }
            if (!e.isJsonObject()) throw new JsonParseException("Not a component: " + e);
            JsonObject o = e.getAsJsonObject();
            MutableComponent c;
            if (o.has("text")) { c = new TextComponent(o.get("text").getAsString()); } else if (o.has("translate")) {
                List<Object> args = new ArrayList<>();
                if (o.has("with")) for (JsonElement a : o.getAsJsonArray("with")) args.add(a.isJsonPrimitive() ? a.getAsString() : fromJsonTree(a));
                c = new TranslatableComponent(o.get("translate").getAsString(), args.toArray());
            } else {
                throw new JsonParseException("Not a component: " + e);
            }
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
