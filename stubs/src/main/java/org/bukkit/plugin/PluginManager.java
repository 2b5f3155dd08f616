// Stand-in for the Bukkit API.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private record Handler(Listener listener, Method method, JavaPlugin plugin) {}
	private final List<Handler> handlers = new ArrayList<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method m : listener.getClass().getMethods()) {
			if (m.isAnnotationPresent(EventHandler.class)) handlers.add(new Handler(listener, m, plugin));
		}
	}

	/**
	 * Bukkit's callEvent returns void; this one returns the event so callers can read its result.
	 */
	public <T extends Event> T callEvent(T event) throws ReflectiveOperationException {
		for (Handler h : handlers) {
			if (h.method.getParameterTypes()[0].isInstance(event)) h.method.invoke(h.listener, event);
		}
		return event;
	}

	public void disablePlugin(JavaPlugin plugin) {
		plugin.setEnabled(false);
		handlers.removeIf(h -> h.plugin == plugin);
	}
}
