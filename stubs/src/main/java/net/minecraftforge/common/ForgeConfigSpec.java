// Stand-in for Forge 40's ForgeConfigSpec: only what scoreext calls, not the real library.
package net.minecraftforge.common;

import java.util.*;
import java.util.function.*;
import com.electronwill.nightconfig.core.CommentedConfig;
import net.minecraftforge.fml.config.IConfigSpec;
import org.apache.commons.lang3.tuple.Pair;
import org.apache.logging.log4j.LogManager;

public class ForgeConfigSpec implements IConfigSpec<ForgeConfigSpec> {
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

    @Override public boolean isCorrect(CommentedConfig config) { return fix(config, List.of(), false) == 0; }
    @Override public int correct(CommentedConfig config) { return fix(config, List.of(), true); }
    /**
     * This stub copies each raw value into its ConfigValue once, with no check or correction;
     * Forge keeps the config itself, and ConfigValue.get reads from it.
     */
    @Override public void acceptConfig(CommentedConfig config) { for (ConfigValue<?> v : values) v.accept(config.get(v.path)); }

    /** Counts (and with apply: fixes) unknown keys under parent, then missing or invalid values at the root. */
    private int fix(CommentedConfig config, List<String> parent, boolean apply) {
        int n = 0;
        for (String key : new ArrayList<>(config.valueMap().keySet())) {
            List<String> path = new ArrayList<>(parent);
            path.add(key);
            if (config.get(List.of(key)) instanceof CommentedConfig sub && values.stream().anyMatch(v -> v.path.size() > path.size() && v.path.subList(0, path.size()).equals(path))) {
                n += fix(sub, path, apply);
            } else if (values.stream().noneMatch(v -> v.path.equals(path))) {
                n++;
                if (apply) config.remove(List.of(key));
            }
        }
        if (!parent.isEmpty()) return n;
        for (ConfigValue<?> v : values) {
            Object raw = config.get(v.path);
            if (!v.validator.test(raw)) {
                n++;
                if (!apply) continue;
                if (raw != null) LogManager.getLogger().warn("Incorrect key {} was corrected from {} to its default, {}.", String.join(".", v.path), raw, v.defaultValue);
                config.set(v.path, v.defaultValue);
            }
            if (apply && v.comment != null) config.setComment(v.path, v.comment);
        }
        return n;
    }

    public static class Builder {
        private final List<String> currentPath = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) { return Pair.of(consumer.apply(this), new ForgeConfigSpec(List.copyOf(values))); }

        public Builder comment(String comment) { this.comment = comment; return this; }
        public Builder push(String name) { currentPath.addAll(Arrays.asList(name.split("\\."))); return this; }
        public Builder pop() { currentPath.remove(currentPath.size() - 1); return this; }

        public BooleanValue define(String path, boolean defaultValue) { return add(new BooleanValue(path(path), defaultValue, o -> o instanceof Boolean, comment)); }

        public <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            return add(new ConfigValue<>(path(path), defaultValue, o -> o instanceof List<?> l && l.stream().allMatch(elementValidator), comment));
        }

        private List<String> path(String path) {
            List<String> full = new ArrayList<>(currentPath);
            full.addAll(Arrays.asList(path.split("\\.")));
            return List.copyOf(full);
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            comment = null;
            return value;
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final List<String> path;
        private final T defaultValue;
        private final Predicate<Object> validator;
        private final String comment;
        private T value;
        private boolean loaded;

        ConfigValue(List<String> path, T defaultValue, Predicate<Object> validator, String comment) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.validator = validator;
            this.comment = comment;
        }

        @Override public T get() { return loaded ? value : defaultValue; }

        @SuppressWarnings("unchecked")
        void accept(Object raw) { value = (T) raw; loaded = true; }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, Boolean def, Predicate<Object> validator, String comment) { super(path, def, validator, comment); }
    }
}
