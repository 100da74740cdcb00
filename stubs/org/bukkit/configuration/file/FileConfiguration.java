// Game server API stand-in.
package org.bukkit.configuration.file;

import java.util.*;

public class FileConfiguration {
	Map<String, Object> values = new HashMap<>();

	/**
	 * This casts, so a non-string value throws, while Bukkit returns its toString.
	 */
	public String getString(String path) { return (String) values.get(path); }

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		for (Object item : (List<?>) values.getOrDefault(path, list)) list.add(String.valueOf(item));
		return list;
	}
}
