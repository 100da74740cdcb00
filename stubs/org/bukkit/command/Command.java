// Game server API stand-in.
package org.bukkit.command;

public class Command {
	final String name;
	public TabCompleter completer;

	public Command(String name) { this.name = name; }
	public String getName() { return name; }
	/**
	 * Bukkit offers this on PluginCommand, not on Command.
	 */
	public void setTabCompleter(TabCompleter completer) { this.completer = completer; }
}
