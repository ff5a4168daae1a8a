// Stand-in for the Bukkit API.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {

    // Nested maps with string keys, as read from YAML.
    protected Map<String, Object> map;

    public ConfigurationSection(Map<String, Object> map) {
        this.map = map;
    }

    /**
     * Reads only this map. Bukkit's sections also fall back to default values, and contains counts
     * those too, but here a path absent from the map is null.
     */
    public Object get(String path) {
        Object value = map;
        for (String key : path.split("\\.")) {
            if (!(value instanceof Map))
                return null;
            value = ((Map<?, ?>) value).get(key);
        }
        return value;
    }

    public boolean contains(String path) {
        return get(path) != null;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    @SuppressWarnings("unchecked")
    public ConfigurationSection getConfigurationSection(String path) {
        Object value = get(path);
        return value instanceof Map ? new ConfigurationSection((Map<String, Object>) value) : null;
    }

    public Set<String> getKeys(boolean deep) {
        return getValues(deep).keySet();
    }

    // Deep values hold every nested path, "a" with its section as well as "a.b".
    public Map<String, Object> getValues(boolean deep) {
        Map<String, Object> values = new LinkedHashMap<>();
        for (String key : map.keySet()) {
            ConfigurationSection section = getConfigurationSection(key);
            values.put(key, section == null ? map.get(key) : section);
            if (deep && section != null)
                section.getValues(true).forEach((path, value) -> values.put(key + "." + path, value));
        }
        return values;
    }
}
