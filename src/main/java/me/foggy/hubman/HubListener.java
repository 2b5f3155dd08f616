/*
 * Reacts to player joins, quits and block edits. Each handler reads one boolean under settings in
 * the shared static HubMan.config before acting. On join it may send a colored MOTD, clear the
 * inventory, tag operators and hide the join message. On quit it resets operator names and may
 * hide the quit message. Place and break are cancelled for players without hubman.build while
 * settings.nobuild is on.
 */
package me.foggy.hubman;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class HubListener implements Listener {
	
    @EventHandler
    public void PlayerJoinMOTD(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        // The &p placeholder is swapped for the player name before the & codes are translated, so
        // a motd of "&aHi &p" sends Steve a green "Hi Steve".
        if(HubMan.config.getBoolean("settings.motd")){
        	p.sendMessage(ChatColor.translateAlternateColorCodes('&', HubMan.config.getString("motd").replace("&p", p.getName())));
        }
        else{
        	return;
        }
    }
    
    @EventHandler
    public void PlayerJoinClear(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        if(HubMan.config.getBoolean("settings.clearinv")){
        	p.getInventory().clear();
        }
        else{
        	return;
        }
    }
    
    @EventHandler
    public void OpTagsJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        
        if(HubMan.config.getBoolean("settings.op-tags")){
            if(p.isOp()){
           	 // The same tag is applied to both the tab list name and the chat display name, so
           	 // both show the operator marker.
           	 p.setPlayerListName(ChatColor.translateAlternateColorCodes('&', "&f&l[&2&lOP&f&l] &f" + p.getName()));
           	 p.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&f&l[&2&lOP&f&l] &f" + p.getName()));
           }
        }
        else{
        	return;
        }
    }
    
    @EventHandler
    public void OpTagsLeave(PlayerQuitEvent e) {
        Player p = e.getPlayer();
        
        // Runs for any operator on quit even when op-tags is off, resetting both names to the
        // plain player name.
        if(p.isOp()){
       	 p.setDisplayName(p.getName());
       	 p.setPlayerListName(p.getName());
        }
    }
    
    @EventHandler
    public void PlayerPlaceBlock(BlockPlaceEvent e) {
        Player p = e.getPlayer();
        if(HubMan.config.getBoolean("settings.nobuild")){
        	// Holders of hubman.build bypass the block lock; placing and breaking share the same
        	// setting and permission.
        	if(!p.hasPermission("hubman.build")){
        		e.setCancelled(true);
        		e.getPlayer().sendMessage(HubMan.prefix + ChatColor.RED + "You cannot place blocks!");
        	}
        }
        else{
        	return;
        }
    }
    
    @EventHandler
    public void PlayerBreakBlock(BlockBreakEvent e) {
        Player p = e.getPlayer();
        if(HubMan.config.getBoolean("settings.nobuild")){
        	if(!p.hasPermission("hubman.build")){
        		e.setCancelled(true);
        		e.getPlayer().sendMessage(HubMan.prefix + ChatColor.RED + "You cannot break blocks!");
        	}
           
        }
        else{
        	return;
        }
    }
    
    @EventHandler
    public void PlayerJoinMCMessage(PlayerJoinEvent e) {
        // A true value hides the join message rather than showing it; the quit handler below
        // follows the same rule.
        if(HubMan.config.getBoolean("settings.join-leave-message")){
        	e.setJoinMessage(null);
        }
        else{
        	return;
        }
    }
    
    @EventHandler
    public void PlayerLeaveMCMessage(PlayerQuitEvent e) {
        if(HubMan.config.getBoolean("settings.join-leave-message")){
        	e.setQuitMessage(null);
        }
        else{
        	return;
        }
    }
}
