// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.Map;
import org.bukkit.command.*;
import org.bukkit.configuration.Configuration;
import org.yaml.snakeyaml.*;

public class JavaPlugin {
	private Map<String, Map<String, String>> commands;
	private Path configFile;
	private Configuration config;
	private boolean enabled;

	/** Its data folder is beside the jar, named after it. */
	@SuppressWarnings("unchecked")
	public static JavaPlugin load(File jar) throws Exception {
		ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, JavaPlugin.class.getClassLoader());
		Yaml yaml = new Yaml();
		Map<String, Object> yml = yaml.load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.commands = (Map<String, Map<String, String>>) yml.getOrDefault("commands", Map.of());
		Path file = plugin.configFile = jar.getAbsoluteFile().toPath().resolveSibling(yml.get("name") + "/config.yml");
		plugin.config = new Configuration(Files.exists(file) ? yaml.load(Files.readString(file)) : null, yaml.load(loader.getResourceAsStream("config.yml")));
		return plugin;
	}

	public void onEnable() {}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
	public boolean isEnabled() { return enabled; }
	public Configuration getConfig() { return config; }

	/**
	 * Bukkit acts only on a change and calls onDisable when turned off; here every true call
	 * reruns onEnable and false only clears the flag.
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		if (enabled) onEnable();
	}

	public Command getCommand(String name) {
		return commands.containsKey(name) ? new Command(commands.get(name).get("usage")) : null;
	}

	public void saveConfig() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try {
			Files.createDirectories(configFile.getParent());
			Files.writeString(configFile, new Yaml(options).dump(config.getValues()));
		} catch (IOException e) { throw new UncheckedIOException(e); }
	}
}
