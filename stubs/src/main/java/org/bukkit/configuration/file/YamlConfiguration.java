// Stand-in for the Bukkit API, not the real library.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
    private Map<String, Object> root = new LinkedHashMap<>();
    private YamlConfiguration defaults;
    private boolean copyDefaults;

    /** Empty when the file is missing. */
    public static YamlConfiguration loadConfiguration(File file) {
        try (Reader reader = file.isFile() ? Files.newBufferedReader(file.toPath()) : Reader.nullReader()) {
            return loadConfiguration(reader);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static YamlConfiguration loadConfiguration(Reader reader) {
        YamlConfiguration config = new YamlConfiguration();
        // Bad YAML, or a top level that is not a map, throws here; Bukkit logs it and gives an
        // empty configuration.
        Map<String, Object> loaded = new Yaml().load(reader);
        if (loaded != null) {
            config.root = loaded;
        }
        return config;
    }

    public void setDefaults(YamlConfiguration defaults) {
        this.defaults = defaults;
    }

    /** Answers itself: copyDefaults is the one option that the plug-ins set. */
    public YamlConfiguration options() {
        return this;
    }

    /** When set, save also writes the default keys that the file lacks. */
    public YamlConfiguration copyDefaults(boolean value) {
        copyDefaults = value;
        return this;
    }

    /** The value at a dotted path such as "a.b", else the default's. */
    private Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            value = value instanceof Map<?, ?> map ? map.get(key) : null;
        }
        return value == null && defaults != null ? defaults.get(path) : value;
    }

    public int getInt(String path) {
        return get(path) instanceof Number number ? number.intValue() : 0;
    }

    public boolean getBoolean(String path) {
        return get(path) instanceof Boolean value && value;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        if (get(path) instanceof List<?> values) {
            // Every element is kept as text, maps and nulls included; Bukkit keeps only strings
            // and primitive values.
            values.forEach(value -> list.add(String.valueOf(value)));
        }
        return list;
    }

    /** Sets a top-level key, as the plug-ins use it. */
    public void set(String path, Object value) {
        // A null value is stored as a null entry; Bukkit removes the key.
        root.put(path, value);
    }

    public void save(File file) throws IOException {
        if (copyDefaults && defaults != null) {
            addMissing(root, defaults.root);
        }
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        Files.writeString(file.toPath(), new Yaml(options).dump(root));
    }

    @SuppressWarnings("unchecked")
    private static void addMissing(Map<String, Object> into, Map<String, Object> from) {
        from.forEach((key, value) -> {
            Object own = into.putIfAbsent(key, value);
            if (own instanceof Map && value instanceof Map) {
                addMissing((Map<String, Object>) own, (Map<String, Object>) value);
            }
        });
    }
}
