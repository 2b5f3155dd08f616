// Stand-in for the Bukkit API.
package org.bukkit.event;

import org.bukkit.entity.Player;

/**
 * Bukkit keeps player, message and cancel state on subclasses; here every event carries all three.
 */
public class Event {
	private final Player player;
	protected String message;
	private boolean cancelled;

	public Event(Player player, String message) { this.player = player; this.message = message; }
	public Player getPlayer() { return player; }
	public String getMessage() { return message; }
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancel) { cancelled = cancel; }
}
