// Game server API stand-in.
package org.bukkit;

import java.util.Collection;
import org.bukkit.command.CommandSender;

public class Bukkit {
	static Server server;

	public static Server getServer() { return server; }
	public static Collection<World> getWorlds() { return server.worlds.values(); }
	public static CommandSender getConsoleSender() { return server.console; }
}
