// Stand-in for the Bukkit server: runs one plug-in jar; README.md tells its console.
package org.bukkit;

import java.io.File;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new HashMap<>();
	private JavaPlugin plugin;

	public ConsoleCommandSender getConsoleSender() { return console; }
	public PluginManager getPluginManager() { return pluginManager; }

	/**
	 * Bukkit's Server is an interface with no main; here main loads the plug-in from the given
	 * folder, enables it, then plays each stdin line of two or more words.
	 */
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		Bukkit.server = server;
		server.plugin = JavaPlugin.load(new File(args[0]));
		server.plugin.setEnabled(true);
		for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
			String[] words = in.nextLine().trim().split(" +");
			if (words.length > 1) server.play(words);
		}
	}

	private void play(String[] w) throws ReflectiveOperationException {
		Player p = players.computeIfAbsent(w[1], Player::new);
		switch (w[0]) {
			case "join" -> {
				p.setOp(w.length > 2 && w[2].equals("op"));
				broadcast(pluginManager.callEvent(new PlayerJoinEvent(p, w[1] + " joined the game")));
			}
			case "quit" -> broadcast(pluginManager.callEvent(new PlayerQuitEvent(p, w[1] + " left the game")));
			case "place", "break" -> {
				Event e = pluginManager.callEvent(w[0].equals("place") ? new BlockPlaceEvent(p) : new BlockBreakEvent(p));
				System.out.println("[block] " + w[0] + (e.isCancelled() ? " cancelled" : " done"));
			}
			case "give" -> p.getInventory().add(w[2]);
			case "look" -> System.out.println("[look] " + p);
			case "cmd" -> {
				CommandSender s = w[1].equals("console") ? console : p;
				Command c = plugin.isEnabled() ? plugin.getCommand(w[2]) : null;
				if (c != null && !plugin.onCommand(s, c, w[2], Arrays.copyOfRange(w, 3, w.length))) s.sendMessage(c.getUsage().replace("<command>", w[2]));
			}
		}
	}

	private static void broadcast(Event e) {
		if (e.getMessage() != null) System.out.println("[broadcast] " + e.getMessage());
	}
}
