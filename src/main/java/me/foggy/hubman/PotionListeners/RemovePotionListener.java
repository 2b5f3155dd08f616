/*
 * Removes Speed and Jump from quitting players so the effects granted by AddPotionListener do not
 * remain on them.
 */
package me.foggy.hubman.PotionListeners;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.potion.PotionEffectType;

public class RemovePotionListener implements Listener {
	
    @EventHandler
    public void PlayerLeaveSpeed(PlayerQuitEvent e) {
    	Player p = e.getPlayer();
    	// Runs regardless of the config, so effects from any source are removed, and the join
    	// handlers grant them again next time.
    	if(p.hasPotionEffect(PotionEffectType.SPEED)){
			p.removePotionEffect(PotionEffectType.SPEED);
    	}
    	else{
    		return;
    	}
    }
    
    @EventHandler
    public void PlayerLeaveJump(PlayerQuitEvent e) {
    	Player p = e.getPlayer();
    	if(p.hasPotionEffect(PotionEffectType.JUMP)){
			p.removePotionEffect(PotionEffectType.JUMP);
    	}
    	else{
    		return;
    	}
    }
}
