// Game server API stand-in.
package org.bukkit.event.entity;

import java.util.List;
import org.bukkit.Location;
import org.bukkit.block.Block;

/**
 * There is no entity, yield or cancel flag, unlike Bukkit's event.
 */
public class EntityExplodeEvent {
	final Location location;
	final List<Block> blocks;

	public EntityExplodeEvent(Location location, List<Block> blocks) { this.location = location; this.blocks = blocks; }
	public Location getLocation() { return location; }
	public List<Block> blockList() { return blocks; }
}
