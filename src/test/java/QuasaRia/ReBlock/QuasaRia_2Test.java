/*
 * JUnit tests that run the plugin named in plugin.yml on the Server stub through script lines and
 * compare everything it prints. Before each test, stdout is swapped for an in-memory buffer, a
 * Server is built in a temporary folder, which enables the plugin, and Alex is made op. run then
 * feeds lines to the server and returns and clears what they printed.
 */
package QuasaRia.ReBlock;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;
import java.util.Scanner;
import org.bukkit.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import unnamed.StringDecryptor;

public class QuasaRia_2Test {
	static final String BANNER = "§c\n§c§b1.0§a§c\n§c§b§e§8§c\n§c\n", PREFIX = "§8[§bBlockRestore§8] ";
	static final String INFO = "[Alex] §8§m--------\n[Alex] §bBlockRestore\n[Alex] §7Version: §f1.0\n[Alex] §8§m--------\n";
	@Rule public TemporaryFolder folder = new TemporaryFolder();
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	Server server;
	String enabled;

	@Before public void enable() throws Exception {
		// This must come before new Server, because the console sender System.out::println binds
		// the stream that is current when the Server is built, and enabling prints the banner.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server = new Server(folder.getRoot());
		enabled = run("op Alex");
	}

	String run(String... lines) throws Exception {
		for (String line : lines) server.run(line);
		String printed = out.toString("UTF-8");
		// Clearing here makes each call return only what its own lines printed.
		out.reset();
		return printed;
	}

	@Test public void enableWritesConfigDisableRestoresBlocks() throws Exception {
		assertEquals(BANNER, enabled);
		assertTrue(new File(folder.getRoot(), "BlockRestore/config.yml").isFile());
		// console runs the lines and then calls onDisable, which by this expectation prints the
		// banner and puts the stone back with no tick run.
		server.console(new Scanner("place world STONE\nexplode world"));
		assertEquals(BANNER + "[STONE]\n", run("blocks world"));
	}

	@Test public void explosionIsUndoneAfter20TicksSandAndGravel21() throws Exception {
		// After 19 ticks every block is AIR, tick 20 brings back STONE, and tick 21 brings back
		// SAND and GRAVEL.
		assertEquals("[AIR, AIR, AIR]\n[STONE, AIR, AIR]\n[STONE, SAND, GRAVEL]\n",
			run("place world STONE SAND GRAVEL", "explode world", "tick 19", "blocks world", "tick 1", "blocks world", "tick 1", "blocks world"));
	}

	@Test public void infoShowsVersion() throws Exception {
		assertEquals(INFO + INFO, run("Alex /blockrestore", "Alex /blockrestore info"));
	}

	@Test public void reloadRereadsConfigAndListedWorldStaysBroken() throws Exception {
		assertEquals("[Alex] " + PREFIX + "§aConfig reloaded by Alex.\n", run("Alex /blockrestore rl"));
		// This is written after the first reload, so only the second one reads it; the listed name
		// differs in case from world_nether, yet that world's gravel stays AIR.
		Files.write(new File(folder.getRoot(), "BlockRestore/config.yml").toPath(), "disabled-worlds: [World_Nether]\nreloaded: by %player%\n".getBytes());
		assertEquals("[Alex] " + PREFIX + "by Alex\n[AIR]\n", run("Alex /blockrestore reload", "place world_nether GRAVEL", "explode world_nether", "tick 21", "blocks world_nether"));
	}

	@Test public void playerWithoutPermissionAndConsoleAreRefused() throws Exception {
		assertEquals("[Steve] " + PREFIX + "§cYou have no permission, Steve.\n" + PREFIX + "§cOnly players can use this command.\n",
			run("Steve /blockrestore reload", "console /blockrestore"));
	}

	@Test public void tabCompletesSubcommandsForAdminsOnly() throws Exception {
		// Both R and an empty argument are offered subcommands, while a second argument, a non-op
		// player and the console each get null.
		assertEquals("[reload, rl]\n[reload, rl, info]\nnull\nnull\nnull\n",
			run("tab Alex /blockrestore R", "tab Alex /blockrestore ", "tab Alex /blockrestore info ", "tab Steve /blockrestore r", "tab console /blockrestore r"));
	}

	@Test public void decryptUndoesItself() {
		// Applying each function twice gives the input back.
		assertEquals("info", StringDecryptor.decrypt(StringDecryptor.decrypt("info")));
		assertEquals("info", StringDecryptor.decryptWithCaller(StringDecryptor.decryptWithCaller("info")));
	}
}
