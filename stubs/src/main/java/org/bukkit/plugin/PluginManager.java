// Stand-in for Bukkit's PluginManager: listeners, events, enabling and disabling.
package org.bukkit.plugin;

import java.lang.reflect.*;
import java.util.*;
import java.util.logging.*;

import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final Map<Listener, Plugin> listeners = new HashMap<>();

    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.put(listener, plugin);
    }

    public void callEvent(Event event) {
        // Only public handlers are found, in hash-map order without priorities; Bukkit also finds
        // non-public ones and orders them by priority.
        for (Map.Entry<Listener, Plugin> entry : Map.copyOf(listeners).entrySet()) {
            for (Method method : entry.getKey().getClass().getMethods()) {
                if (!method.isAnnotationPresent(EventHandler.class) || !method.getParameterTypes()[0].isInstance(event)) continue;
                try {
                    method.invoke(entry.getKey(), event);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    Logger.getLogger("").log(Level.SEVERE, "Could not pass event " + event.getClass().getSimpleName() + " to " + entry.getValue().getName(), e.getCause());
                }
            }
        }
    }

    public void enablePlugin(Plugin plugin) {
        ((JavaPlugin) plugin).setEnabled(true);
    }

    public void disablePlugin(Plugin plugin) {
        ((JavaPlugin) plugin).setEnabled(false);
        listeners.values().removeIf(plugin::equals);
    }
}
