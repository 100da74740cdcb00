// Game server stand-in.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
	final Map<String, World> worlds = new LinkedHashMap<>();
	final CommandSender console = System.out::println;
	final Map<String, Player> players = new HashMap<>();
	final List<Listener> listeners = new ArrayList<>();
	final Map<Long, List<Runnable>> tasks = new HashMap<>();
	long ticks;
	final JavaPlugin plugin;

	public Server(File plugins) throws Exception {
		Bukkit.server = this;
		for (String name : "world world_nether world_the_end".split(" ")) worlds.put(name, new World(name));
		Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.dataFolder = new File(plugins, (String) yml.get("name"));
		plugin.description = new PluginDescriptionFile((String) yml.get("version"));
		for (String name : ((Map<String, ?>) yml.get("commands")).keySet()) plugin.commands.put(name, new Command(name));
		plugin.onEnable();
	}

	/**
	 * A delay of 0 or less is keyed to a tick that has already passed, so tick never runs it,
	 * while Bukkit runs it on the next tick and returns a task id.
	 */
	public BukkitScheduler getScheduler() { return (plugin, task, delay) -> tasks.computeIfAbsent(ticks + delay, due -> new ArrayList<>()).add(task); }
	/**
	 * The plugin argument is ignored, whereas Bukkit throws for a plugin that is not enabled.
	 */
	public PluginManager getPluginManager() { return (listener, plugin) -> listeners.add(listener); }

	Object command(String[] words, int at) {
		CommandSender sender = words[at].equals("console") ? console : players.computeIfAbsent(words[at], Player::new);
		Command command = plugin.getCommand(words[at + 1].substring(1));
		String[] args = Arrays.copyOfRange(words, at + 2, words.length);
		return at > 0 ? command.completer.onTabComplete(sender, command, command.getName(), args) : plugin.onCommand(sender, command, command.getName(), args);
	}

	public void run(String line) throws Exception {
		String[] words = line.split(" ", -1);
		switch (words[0]) {
		case "op": players.computeIfAbsent(words[1], Player::new).op = true; break;
		case "tab": System.out.println(command(words, 1)); break;
		case "place": for (int i = 2; i < words.length; i++) worlds.get(words[1]).blocks.add(new Block(Material.valueOf(words[i]))); break;
		case "explode":
			World world = worlds.get(words[1]);
			List<Block> broken = new ArrayList<>();
			for (Block block : world.blocks) if (block.getType() != Material.AIR) broken.add(block);
			EntityExplodeEvent event = new EntityExplodeEvent(new Location(world), broken);
			for (Listener listener : listeners) for (Method method : listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
			for (Block block : broken) block.setType(Material.AIR);
			break;
		case "tick":
			for (long end = ticks + Long.parseLong(words[1]); ticks < end;) {
				List<Runnable> due = tasks.remove(++ticks);
				if (due != null) due.forEach(Runnable::run);
			}
			break;
		case "blocks": System.out.println(worlds.get(words[1]).blocks); break;
		default: command(words, 0);
		}
	}

	public void console(Scanner in) throws Exception {
		while (in.hasNextLine()) run(in.nextLine());
		plugin.onDisable();
	}

	public static void main(String[] args) throws Exception { new Server(new File("plugins")).console(new Scanner(System.in)); }
}
