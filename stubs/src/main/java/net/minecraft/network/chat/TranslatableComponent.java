// Stand-in for Minecraft 1.18.2's TranslatableComponent: only what scoreext calls, not the real game.
package net.minecraft.network.chat;

import java.util.regex.*;
import net.minecraft.locale.Language;

// Via the current Language; "%s", "%1$s" and "%%" substituted.
public class TranslatableComponent extends BaseComponent {
    private static final Pattern FORMAT = Pattern.compile("%(?:(\\d{1,9})\\$)?([A-Za-z%])");
    private final String key;
    private final Object[] args;

    public TranslatableComponent(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    public String getKey() { return key; }
    public Object[] getArgs() { return args; }

    public String getContents() {
        String format = Language.getInstance().getOrDefault(key);
        StringBuilder sb = new StringBuilder();
        Matcher m = FORMAT.matcher(format);
        int last = 0, next = 0;
        while (m.find()) {
            sb.append(format, last, m.start());
            last = m.end();
            if (m.group(2).equals("%")) {
                sb.append('%');
            } else if (!m.group(2).equals("s")) {
                // A conversion other than s or %, and a missing argument, are copied as written;
                // Minecraft rejects either one and shows the whole format string unformatted.
                sb.append(m.group());
            } else {
                int i = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
                // a missing arg leaves the placeholder
                sb.append(i >= 0 && i < args.length ? args[i] instanceof Component c ? c.getString() : String.valueOf(args[i]) : m.group());
            }
        }
        return sb.append(format.substring(last)).toString();
    }

    public TranslatableComponent plainCopy() { return new TranslatableComponent(key, args.clone()); }
}
