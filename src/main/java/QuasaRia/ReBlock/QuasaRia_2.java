/*
 * Restores blocks destroyed by explosions. onEntityExplode snapshots each block's state, sets the
 * block to air and schedules a synchronous task that writes the snapshot back about a second
 * later. Pending snapshots sit in the shared static states list: each task removes its own entry,
 * and onDisable drains whatever is left. onEnable must set instance and write the default config
 * before loadSettings reads the YAML file and fills worlds, the worlds where restoring is skipped.
 * onCommand and onTabComplete offer info and reload subcommands to permitted players, with reply
 * texts taken from the config.
 */
package QuasaRia.ReBlock;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.plugin.java.JavaPlugin;

import unnamed.StringDecryptor;

/**
 * Plugin khôi phục những khối bị thay đổi sau khi explode event diễn ra.
 */

public class QuasaRia_2 extends JavaPlugin implements Listener {
	
	/**
	 * Suggests subcommands only to a permitted player typing the first argument. Matching is a
	 * case-insensitive prefix test, so an empty argument offers all three and a non-matching one
	 * offers none; any other case returns null.
	 */
	public List<String> onTabComplete(CommandSender sender, Command command, String alias,
			String[] args) {
		if (!(sender instanceof Player))
			return null;
		final List < String > subCommands = Arrays.asList(
			StringDecryptor.decrypt("bt\u007f\u007fu5"), StringDecryptor.decrypt("b="),
			StringDecryptor.decrypt("x~t>"));
		final List < String > completions = new ArrayList < String > ();
		Player player = (Player) sender;
		if (player.hasPermission(StringDecryptor.decrypt("r}|s\u007fcrcl~iu2p{}i?")) && args
			.length == 1) {
			for (String subCommand: subCommands) {
				if (subCommand.toLowerCase().startsWith(args[0].toLowerCase())) {
					completions.add(subCommand);
				}
			}
			return completions;
		}
		return null;
	}
	
	public static FileConfiguration config;

	public static QuasaRia_2 instance;

	/**
	 * Worlds named in the config; explosions in these worlds are left unrestored, because
	 * onEntityExplode acts only when the world is absent from this list.
	 */
	public static List<World> worlds = new ArrayList<>();

	/**
	 * Snapshots taken but not yet written back, shared by the delayed tasks and onDisable.
	 */
	public static List<BlockState> states = new ArrayList<>();

	/**
	 * Reads the file straight from the data folder rather than through getConfig, so it needs
	 * instance already set. Names match loaded worlds ignoring case; a name with no loaded world
	 * adds nothing, and a name listed twice adds its world twice.
	 */
	private void loadSettings() {
		File configFile = new File(instance.getDataFolder(), StringDecryptor.decrypt("s~}v}v9iu="));
		config = YamlConfiguration.loadConfiguration(configFile);
		worlds.clear();

		List < String > names = config.getStringList(StringDecryptor.decrypt("zvn\u007fxs|z;hzl~{\""));
		for (String name: names) {
			for (World world: Bukkit.getWorlds()) {
				if (world.getName().equalsIgnoreCase(name)) {
					worlds.add(world);
				}
			}
		}
	}

	@EventHandler
	public void onEntityExplode(EntityExplodeEvent event) {
		World world = event.getLocation().getWorld();
			if(!worlds.contains(world)) {
				List < Block > blocklist = event.blockList();
				for (Block block: blocklist) {
					// The state is captured before the block becomes air, so the snapshot keeps
					// the original type.
					BlockState state = block.getState();
					states.add(state);
					block.setType(Material.AIR);
					int delay = 20;
					// falling blocks are restored one tick later than the rest
					if (state.getType() == Material.SAND || state.getType() == Material.GRAVEL) {
						delay += 1;
					}
					// With the base delay of 20 ticks, the write-back runs about one second later
					// at Bukkit's 20 ticks per second. update(true, false) forces the old type
					// back without applying physics, and removing the entry first stops onDisable
					// from restoring it again.
					Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
						public void run() {
							states.remove(state);
							state.update(true, false);
						
						}
					}, delay);
				}
			}
	}

	private void sendInfo(Player player) {
		player.sendMessage(colorize(StringDecryptor.decrypt("7(4|8=;<4=7|")));
		player.sendMessage(colorize(StringDecryptor.decrypt("6sQ|{r|B}bo\u007fn4")));
		player.sendMessage(colorize(StringDecryptor.decrypt(";+Hxkosr{&6;7") + this.getDescription().getVersion()));
		player.sendMessage(colorize(StringDecryptor.decrypt("7(4|8=;<4=7|")));
	}

	/**
	 * Turns ampersand codes into chat colour codes; for example, "&c" becomes red.
	 */
	private static String colorize(String msg) {
		return ChatColor.translateAlternateColorCodes('&', msg);
	}

	/**
	 * Writes back every pending snapshot at once, removing from the front until states is empty,
	 * so blocks whose tasks have not yet run are not left as air.
	 */
	public void onDisable() {
		while (!states.isEmpty()) states.remove(0).update(true, false);
		Bukkit.getConsoleSender().sendMessage(ChatColor.RED + StringDecryptor.decrypt(""));
		Bukkit.getConsoleSender().sendMessage(ChatColor.RED + StringDecryptor.decrypt("") + ChatColor.AQUA + StringDecryptor.decrypt("") + this.getDescription().getVersion() + StringDecryptor.decrypt("") + ChatColor.GREEN + StringDecryptor.decrypt("") + ChatColor.RED + StringDecryptor.decrypt(""));
		Bukkit.getConsoleSender().sendMessage(ChatColor.RED + StringDecryptor.decrypt("") + ChatColor.AQUA + StringDecryptor.decrypt("") + ChatColor.YELLOW + StringDecryptor.decrypt("") + ChatColor.DARK_GRAY + StringDecryptor.decrypt("") + ChatColor.RED + StringDecryptor.decrypt(""));
		Bukkit.getConsoleSender().sendMessage(ChatColor.RED + StringDecryptor.decrypt(""));
	}

	/**
	 * A non-player sender only gets a configured message. For a permitted player, no arguments or
	 * the info keyword calls sendInfo, and either reload keyword re-reads the config and the
	 * worlds list, then replies with the placeholder replaced by the player's name. Otherwise the
	 * player gets another configured message. Every path returns false.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		String prefix = config.getString(StringDecryptor.decrypt("`cvv})"));
		if (!(sender instanceof Player)) {
			sender.sendMessage(colorize(prefix + config.getString(StringDecryptor.decrypt("a|shpbe<v~v("))));
			return false;
		}
		Player p = (Player)sender;

		if (cmd.getName().equalsIgnoreCase(StringDecryptor.decrypt("s|}r~bsbm\u007fh4")) && p.hasPermission(StringDecryptor.decrypt("r}|s\u007fcrcl~iu2p{}i?"))) {

			if (args.length == 0) {
				sendInfo(p);
			}
			if (args.length == 1) {
				if (args[0].equalsIgnoreCase(StringDecryptor.decrypt("bt\u007f\u007fu5")) || args[0].equalsIgnoreCase(StringDecryptor.decrypt("b="))) {
					reloadConfig();
					loadSettings();
					p.sendMessage(colorize(prefix + config.getString(StringDecryptor.decrypt("cu~~tts5")).replace(StringDecryptor.decrypt("4`~pludt"), p.getName())));
				} else if (args[0].equalsIgnoreCase(StringDecryptor.decrypt("x~t>"))) {
					sendInfo(p);
				}
			}
		
		} else {
			p.sendMessage(colorize(prefix + config.getString(StringDecryptor.decrypt("ss3m|nwtfo\u007fr?")).replace(StringDecryptor.decrypt("4`~pludt"), p.getName())));
		}
		return false;
	}

	public void onEnable() {
		Bukkit.getConsoleSender().sendMessage(ChatColor.RED + StringDecryptor.decrypt(""));
		Bukkit.getConsoleSender().sendMessage(ChatColor.RED + StringDecryptor.decrypt("") + ChatColor.AQUA + StringDecryptor.decrypt("") + this.getDescription().getVersion() + StringDecryptor.decrypt("") + ChatColor.GREEN + StringDecryptor.decrypt("") + ChatColor.RED + StringDecryptor.decrypt(""));
		Bukkit.getConsoleSender().sendMessage(ChatColor.RED + StringDecryptor.decrypt("") + ChatColor.AQUA + StringDecryptor.decrypt("") + ChatColor.YELLOW + StringDecryptor.decrypt("") + ChatColor.DARK_GRAY + StringDecryptor.decrypt("") + ChatColor.RED + StringDecryptor.decrypt(""));
		Bukkit.getConsoleSender().sendMessage(ChatColor.RED + StringDecryptor.decrypt(""));
		// Must come before loadSettings, which reaches the data folder through instance.
		instance = this;
		// Writes the bundled config only when none exists, so loadSettings has a file to read.
		saveDefaultConfig();
		loadSettings();
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		this.getCommand(StringDecryptor.decrypt("s|}r~bsbm\u007fh4")).setTabCompleter(this);
	}
}
