package me.foggy.hubman;

import static org.junit.Assert.*;
import java.io.*;
import java.nio.file.*;
import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.potion.*;
import org.junit.*;

/** Drives the stand-in server (data folder target/HubMan). */
public class HubManTest {
	static final Path CONFIG = Path.of("target/HubMan/config.yml");
	static String out;

	static String run(String config, String... lines) throws Exception {
		// The plug-in's data folder resolves beside target/classes, so the config has to be
		// written before Server.main loads it.
		Files.writeString(Files.createDirectories(CONFIG.getParent()).resolve("config.yml"), config);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
		System.setOut(new PrintStream(bytes, true, "UTF-8"));
		Server.main(new String[] {"target/classes"});
		System.setOut(stdout);
		return bytes.toString("UTF-8");
	}

	static void has(String text) { assertTrue(text, out.contains(text)); }

	@BeforeClass public static void session() throws Exception {
		// One session for all the search-based tests; commands are read in order, so Alex's give
		// happens before his join and Steve's look after quit follows his quit.
		out = run("", "give Alex dirt", "join Alex", "look Alex", "place Alex", "break Alex", "cmd Alex hubman", "cmd Alex hubman motd",
				"cmd Alex hubman x", "cmd console hubman", "join Steve op", "look Steve", "place Steve", "quit Steve", "look Steve");
	}

	@Test public void startWritesEveryDefault() throws Exception {
		run("");
		// An empty file gives Configuration no values, so the saved file should match the bundled
		// defaults exactly.
		assertEquals(Files.readString(Path.of("src/main/resources/config.yml")), Files.readString(CONFIG));
	}

	@Test public void disabledInConfig() throws Exception {
		assertEquals("[console] §8[§2HubMan§8] §cDisabled in Configuration File!\n[broadcast] Alex joined the game\n",
				run("settings:\n  enabled: false", "join Alex", "cmd Alex hubman"));
		// The user's false value is kept, and the missing keys are appended after it, so motd
		// follows enabled.
		assertTrue(Files.readString(CONFIG).contains("enabled: false\n  motd: true"));
	}

	@Test public void command() { has("/hubman motd - Shows Player Join MOTD\n[Alex] §aWelcome to the hub, §e<player name>§a!\n[console] /hubman [motd]\n"); }

	@Test public void joinMotd() { has("[Alex] §aWelcome to the hub, §eAlex§a!"); }

	/**
	 * A look line reads display name, list name, inventory and effects; the dirt given before the
	 * join is gone.
	 */
	@Test public void joinClearsInventory() { has("Alex | Alex | [] |"); }

	/**
	 * The second match is the look after Steve quits.
	 */
	@Test public void opTags() { has("[look] §f§l[§2§lOP§f§l] §fSteve | §f§l[§2§lOP§f§l] §fSteve |"); has("[look] Steve | Steve |"); }

	@Test public void noBuildButForOps() { has("place blocks!\n[block] place cancelled\n[Alex] §8[§2HubMan§8] §cYou cannot break blocks!\n[block] break cancelled"); has("place done"); }

	@Test public void joinAndQuitMessagesHidden() { assertFalse(out.contains("[broadcast]")); }

	/**
	 * Alex gets SPEED and JUMP at amplifier 1, while Steve, an op, ends with none.
	 */
	@Test public void speedAndJump() { has("Alex | [] | [SPEED 1, JUMP 1]"); has("Steve | [] | []"); }

	@Test public void effectAlreadyHadIsLeftAlone() throws Exception {
		run("");
		Player p = new Player("A");
		p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 9, 0));
		Bukkit.getServer().getPluginManager().callEvent(new PlayerJoinEvent(p, null));
		// The SPEED given beforehand keeps amplifier 0 rather than being replaced with 1.
		assertTrue(p.toString().endsWith("[SPEED 0, JUMP 1]"));
	}

	@Test public void flagsSetFalseTurnJobsOff() throws Exception {
		// With every flag off, the join broadcast and the inventory are kept; place Alex uses a
		// player who never joined this session.
		assertEquals("[broadcast] Steve joined the game\n[look] Steve | Steve | [dirt] | []\n[block] place done\n",
				run("settings: {motd: false, clearinv: false, op-tags: false, nobuild: false, join-leave-message: false, speed: false, jump: false}",
						"give Steve dirt", "join Steve op", "look Steve", "place Alex"));
	}
}
