// Game server API stand-in.
package org.bukkit;

import org.bukkit.command.CommandSender;

public class Bukkit {
	/**
	 * Each new Server overwrites this, while Bukkit.setServer refuses a second server.
	 */
	static Server server;

	public static Server getServer() { return server; }
	public static Iterable<World> getWorlds() { return server.worlds.values(); }
	public static CommandSender getConsoleSender() { return server.console; }
}
