// Stand-in for the host's class, not the game: a config's values, read from and written to a TOML file.
package net.minecraftforge.common;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private CommentedConfig config;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    // Reads the file, writing back each missing or invalid value as its default, with its comment.
    public void load(Path file) {
        try {
            Files.createDirectories(file.getParent());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        CommentedFileConfig loaded = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().preserveInsertionOrder().build();
        loaded.load();
        for (ConfigValue<?> v : values) {
            if (!v.valid(loaded.get(v.path))) loaded.set(v.path, v.def);
            loaded.setComment(v.path, v.comment);
        }
        loaded.save();
        config = loaded;
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        /**
         * A pending comment waits for the next value here; Forge gives it to the pushed section.
         */
        public Builder push(String name) {
            path.add(name);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public BooleanValue define(String name, boolean def) {
            return add(new BooleanValue(), name, def);
        }

        public IntValue defineInRange(String name, int def, int min, int max) {
            IntValue v = add(new IntValue(), name, def);
            v.min = min;
            v.max = max;
            return v;
        }

        private <T, V extends ConfigValue<T>> V add(V v, String name, T def) {
            v.path = new ArrayList<>(path);
            v.path.add(name);
            v.def = def;
            v.comment = comment;
            comment = null;
            values.add(v);
            return v;
        }

        public ForgeConfigSpec build() {
            ForgeConfigSpec spec = new ForgeConfigSpec(values);
            values.forEach(v -> v.spec = spec);
            return spec;
        }
    }

    public static class ConfigValue<T> {
        List<String> path;
        T def;
        String comment;
        ForgeConfigSpec spec;

        // The file's value once it is loaded, the default before.
        Object raw() {
            // Forge's get throws before loading; here the default is returned.
            return spec.config == null ? def : spec.config.get(path);
        }

        boolean valid(Object value) {
            return def.getClass().isInstance(value);
        }

        @SuppressWarnings("unchecked")
        public T get() {
            return (T) raw();
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
    }

    public static class IntValue extends ConfigValue<Integer> {
        int min, max;

        @Override
        boolean valid(Object value) {
            return value instanceof Number n && n.longValue() >= min && n.longValue() <= max;
        }

        @Override
        public Integer get() {
            return ((Number) raw()).intValue();
        }
    }
}
