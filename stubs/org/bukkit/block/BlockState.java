// Game server API stand-in.
package org.bukkit.block;

import org.bukkit.Material;

public class BlockState {
	final Block block;
	final Material type;

	BlockState(Block block) { this.block = block; type = block.type; }
	public Material getType() { return type; }
	/**
	 * Both flags are ignored, whereas Bukkit honours force and returns a boolean.
	 */
	public void update(boolean force, boolean applyPhysics) { block.type = type; }
}
