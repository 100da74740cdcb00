// Game server API stand-in.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.block.Block;

/**
 * A concrete class in this stub, whereas Bukkit's World is an interface.
 */
public class World {
	final String name;
	final List<Block> blocks = new ArrayList<>();

	World(String name) { this.name = name; }
	public String getName() { return name; }
}
