/*
 * Gives joining players lasting Speed and Jump effects when settings.speed or settings.jump is
 * true in HubMan.config.
 */
package me.foggy.hubman.PotionListeners;

import me.foggy.hubman.HubMan;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class AddPotionListener implements Listener {
	
    @EventHandler
    public void PlayerJoinSpeed(PlayerJoinEvent e) {
		if(HubMan.config.getBoolean("settings.speed")){
	    	Player p = e.getPlayer();
	    	// A player who already has Speed keeps the existing effect instead of having it
	    	// replaced.
	    	if(!p.hasPotionEffect(PotionEffectType.SPEED)){
				// Integer.MAX_VALUE ticks serves as an unlimited duration, and amplifier 1 means
				// level II.
				PotionEffect speed = new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, 1);
				p.addPotionEffect(speed);
	    	}
	    	else{
	    		return;
	    	}
		}
		else{
			return;
		}
    }
    
    @EventHandler
    public void PlayerJoinJump(PlayerJoinEvent e) {
		if(HubMan.config.getBoolean("settings.jump")){
	    	Player p = e.getPlayer();
	    	if(!p.hasPotionEffect(PotionEffectType.JUMP)){
				PotionEffect jump = new PotionEffect(PotionEffectType.JUMP, Integer.MAX_VALUE, 1);
				p.addPotionEffect(jump);
	    	}
	    	else{
	    		return;
	    	}
		}
		else{
			return;
		}
    }
}
