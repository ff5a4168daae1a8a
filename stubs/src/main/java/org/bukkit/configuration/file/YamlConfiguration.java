// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            config.load(file);
        } catch (IOException e) {
            // Also reports a missing file, which Bukkit ignores; YAML syntax errors escape here,
            // unlike Bukkit.
            System.err.println("Cannot load " + file + ": " + e);
        }
        return config;
    }

    @Override
    public void load(File file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            load(reader);
        }
    }

    public void load(Reader reader) {
        Object data = new Yaml().load(reader);
        // A top level that is not a map gives an empty map here; Bukkit throws.
        map = data instanceof Map ? withStringKeys((Map<?, ?>) data) : new LinkedHashMap<>();
    }

    @Override
    public void save(File file) throws IOException {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
            new Yaml(options).dump(map, writer);
        }
    }

    private static Map<String, Object> withStringKeys(Map<?, ?> data) {
        Map<String, Object> map = new LinkedHashMap<>();
        data.forEach((key, value) -> map.put(String.valueOf(key),
                value instanceof Map ? withStringKeys((Map<?, ?>) value) : value));
        return map;
    }
}
