// Game server API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements TabCompleter {
	public File dataFolder;
	public PluginDescriptionFile description;
	public final Map<String, Command> commands = new HashMap<>();

	public File getDataFolder() { return dataFolder; }
	public PluginDescriptionFile getDescription() { return description; }
	public Command getCommand(String name) { return commands.get(name); }

	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		dataFolder.mkdirs();
		if (!file.exists()) try { Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath()); } catch (IOException e) { throw new UncheckedIOException(e); }
	}

	/**
	 * This is empty, unlike Bukkit, which rereads config.yml from the data folder.
	 */
	public void reloadConfig() { }

	public abstract void onEnable();
	public abstract void onDisable();
	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
