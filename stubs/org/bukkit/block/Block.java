// Game server API stand-in.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {
	Material type;

	public Block(Material type) { this.type = type; }
	public Material getType() { return type; }
	/**
	 * No physics is applied, while Bukkit's one-argument setType applies it.
	 */
	public void setType(Material type) { this.type = type; }
	public BlockState getState() { return new BlockState(this); }
	public String toString() { return type.name(); }
}
