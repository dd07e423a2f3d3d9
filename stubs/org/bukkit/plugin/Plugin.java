// Stand-in for the Bukkit API, not Bukkit's code.
package org.bukkit.plugin;

public interface Plugin {
}
