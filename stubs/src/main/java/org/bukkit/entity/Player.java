// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.*;

public class Player extends CommandSender {
	private final List<String> inventory = new ArrayList<>();
	private final Map<PotionEffectType, PotionEffect> effects = new TreeMap<>();
	private String displayName, playerListName;
	private boolean op;

	public Player(String name) { super(name); displayName = playerListName = name; }
	public boolean isOp() { return op; }
	public void setOp(boolean op) { this.op = op; }
	/**
	 * The permission name is ignored here; only op status decides, unlike Bukkit.
	 */
	public boolean hasPermission(String permission) { return op; } // plugin.yml gives ops hubman.build
	public void setDisplayName(String name) { displayName = name; }
	public void setPlayerListName(String name) { playerListName = name; }
	public List<String> getInventory() { return inventory; }
	public boolean hasPotionEffect(PotionEffectType type) { return effects.containsKey(type); }
	public void addPotionEffect(PotionEffect effect) { effects.put(effect.type(), effect); }
	public void removePotionEffect(PotionEffectType type) { effects.remove(type); }
	@Override public String toString() { return displayName + " | " + playerListName + " | " + inventory + " | " + effects.values(); }
}
