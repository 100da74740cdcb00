// Game server API stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		// A read failure is dropped silently, while Bukkit logs it, though both return an empty
		// config.
		try (InputStream in = new FileInputStream(file)) { config.values = new Yaml().load(in); } catch (IOException missing) { }
		return config;
	}
}
