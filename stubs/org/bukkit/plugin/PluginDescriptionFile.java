// Game server API stand-in.
package org.bukkit.plugin;

/**
 * Holds only a version, unlike Bukkit's descriptor, which also carries name and main class.
 */
public class PluginDescriptionFile {
	final String version;

	public PluginDescriptionFile(String version) { this.version = version; }
	public String getVersion() { return version; }
}
