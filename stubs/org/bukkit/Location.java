// Game server API stand-in.
package org.bukkit;

public class Location {
	final World world;

	Location(World world) { this.world = world; }
	public World getWorld() { return world; }
}
