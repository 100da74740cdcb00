// Game server API stand-in.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public interface BukkitScheduler {
	void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay);
}
