// Stand-in for the Bukkit API, not Bukkit's code.
package org.bukkit.configuration;

public interface Configuration {
}
