// Stand-in for the Bukkit API: settings read over their defaults.
package org.bukkit.configuration;

import java.util.*;

public class Configuration {
	private final Map<String, Object> values, defaults;
	private boolean copyDefaults;

	public Configuration(Map<String, Object> values, Map<String, Object> defaults) {
		this.values = values == null ? new LinkedHashMap<>() : values;
		this.defaults = defaults;
	}

	public Configuration options() { return this; }
	public void copyDefaults(boolean copy) { copyDefaults = copy; }
	public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }
	public String getString(String path) { return Objects.toString(get(path), null); }

	/**
	 * Bukkit's getValues(deep) builds a new map; this returns the live values map, first merging
	 * missing defaults into it when copyDefaults is on.
	 */
	public Map<String, Object> getValues() {
		if (copyDefaults) fill(values, defaults);
		return values;
	}

	private Object get(String path) {
		Object value = get(values, path);
		return value != null ? value : get(defaults, path);
	}

	private static Object get(Object section, String path) {
		for (String key : path.split("\\.")) section = section instanceof Map ? ((Map<?, ?>) section).get(key) : null;
		return section;
	}

	@SuppressWarnings("unchecked")
	private static void fill(Map<String, Object> to, Map<String, Object> from) {
		from.forEach((key, value) -> {
			Object had = to.putIfAbsent(key, value);
			if (had instanceof Map && value instanceof Map) fill((Map<String, Object>) had, (Map<String, Object>) value);
		});
	}
}
