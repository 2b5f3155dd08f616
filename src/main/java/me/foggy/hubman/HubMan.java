/*
 * Plugin entry point that registers the three listeners, loads the configuration into static
 * fields, and answers the hubman command. The listeners read the config and prefix fields, so
 * onEnable must assign them before any of those events fire.
 */
package me.foggy.hubman;

import me.foggy.hubman.PotionListeners.AddPotionListener;
import me.foggy.hubman.PotionListeners.RemovePotionListener;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.Configuration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class HubMan extends JavaPlugin {
	public static JavaPlugin instance;
	public static String prefix;
  public static ConsoleCommandSender clogger = Bukkit.getServer().getConsoleSender();
  public static Configuration config;
	public void onEnable(){
    Bukkit.getServer().getPluginManager().registerEvents(new HubListener(), this);
    Bukkit.getServer().getPluginManager().registerEvents(new AddPotionListener(), this);
    Bukkit.getServer().getPluginManager().registerEvents(new RemovePotionListener(), this);
    
    config = getConfig();
    // copyDefaults followed by saveConfig writes any default keys missing from the saved file back
    // to disk.
    config.options().copyDefaults(true);
    saveConfig();
    instance = this;
    // A trailing space is added so messages can append text directly after the prefix.
    prefix = ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix") + " ");
    if(!getConfig().getBoolean("settings.enabled")){
    	clogger.sendMessage(prefix + ChatColor.RED + "Disabled in Configuration File!");
    	Bukkit.getServer().getPluginManager().disablePlugin(this);
    }
	}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
		// Console and other non-player senders get false, which lets Bukkit reply with the
		// command's usage text.
		if(!(sender instanceof Player)){
    		return false;
    	}
    	Player p = (Player)sender;
		if(label.equalsIgnoreCase("hubman")){
			if(args.length == 0){
				p.sendMessage(ChatColor.GREEN + "<---------HubMan Main Command--------->");
				p.sendMessage(ChatColor.GREEN + "/hubman motd - Shows Player Join MOTD");
			}
			else if(args[0].equalsIgnoreCase("motd")){
				// Previews the MOTD with a literal placeholder in place of the joining player's
				// name.
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("motd").replace("&p", "<player name>")));
			}
			// Any hubman call, including an unknown subcommand, is reported as handled.
			return true;
		}
		return false;
	}
}
