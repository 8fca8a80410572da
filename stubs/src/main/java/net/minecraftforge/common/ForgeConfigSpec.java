// Stand-in for Forge 40's ForgeConfigSpec: only what scoreext calls, not the real library.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.UnmodifiableConfig;
import net.minecraftforge.fml.config.IConfigSpec;
import org.apache.commons.lang3.tuple.Pair;
import org.apache.logging.log4j.LogManager;

public class ForgeConfigSpec implements IConfigSpec<ForgeConfigSpec> {
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

    @Override
    public boolean isCorrect(CommentedConfig config) { return fix(config, List.of(), false) == 0; }

    @Override
    public int correct(CommentedConfig config) { return fix(config, List.of(), true); }

    @Override
    public void acceptConfig(CommentedConfig config) { for (ConfigValue<?> v : values) v.accept(config.get(v.path)); }

    /** Counts (and with apply: fixes) unknown keys under parent, then missing or invalid values at the root. */
    private int fix(UnmodifiableConfig config, List<String> parent, boolean apply) {
        int n = 0;
        for (String key : new ArrayList<>(config.valueMap().keySet())) {
            List<String> path = new ArrayList<>(parent);
            path.add(key);
            Object val = config.get(List.of(key));
            if (val instanceof UnmodifiableConfig sub && values.stream().anyMatch(v -> v.path.size() > path.size() && v.path.subList(0, path.size()).equals(path))) {
                n += fix(sub, path, apply);
            } else if (values.stream().noneMatch(v -> v.path.equals(path))) {
                n++;
                if (apply) ((CommentedConfig) config).remove(List.of(key));
            }
        }
        if (!parent.isEmpty()) return n;
        CommentedConfig root = (CommentedConfig) config;
        for (ConfigValue<?> v : values) {
            Object raw = config.get(v.path);
            if (!v.validator.test(raw)) {
                n++;
                if (!apply) continue;
                if (raw != null) LogManager.getLogger().warn("Incorrect key {} was corrected from {} to its default, {}.", String.join(".", v.path), raw, v.getDefault());
                root.set(v.path, v.getDefault());
            }
            if (apply && v.comment != null) root.setComment(v.path, v.comment);
        }
        return n;
    }

    public static class Builder {
        private final List<String> currentPath = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) {
            T config = consumer.apply(this);
            if (!currentPath.isEmpty()) throw new IllegalStateException("Unbalanced push/pop: " + currentPath);
            return Pair.of(config, new ForgeConfigSpec(List.copyOf(values)));
        }

        public Builder comment(String... comment) {
            this.comment = String.join("\n", comment);
            return this;
        }

        public Builder push(String name) {
            currentPath.addAll(Arrays.asList(name.split("\\.")));
            return this;
        }

        public Builder pop() {
            currentPath.remove(currentPath.size() - 1);
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(path(path), () -> defaultValue, o -> o instanceof Boolean, comment));
        }

        public <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            Predicate<Object> valid = o -> o instanceof List<?> l && l.stream().allMatch(elementValidator);
            return add(new ConfigValue<List<? extends T>>(path(path), () -> defaultValue, valid, comment));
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
        private final Supplier<T> defaultSupplier;
        private final Predicate<Object> validator;
        private final String comment;
        private T value;
        private boolean loaded;

        ConfigValue(List<String> path, Supplier<T> defaultSupplier, Predicate<Object> validator, String comment) {
            this.path = path;
            this.defaultSupplier = defaultSupplier;
            this.validator = validator;
            this.comment = comment;
        }

        /** The loaded value, or the default before the config is loaded. */
        @Override
        public T get() { return loaded ? value : defaultSupplier.get(); }

        public List<String> getPath() { return path; }

        public T getDefault() { return defaultSupplier.get(); }

        @SuppressWarnings("unchecked")
        void accept(Object raw) {
            value = (T) raw;
            loaded = true;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, Supplier<Boolean> def, Predicate<Object> validator, String comment) { super(path, def, validator, comment); }
    }
}
