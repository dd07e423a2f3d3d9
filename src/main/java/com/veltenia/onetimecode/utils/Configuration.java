/*
 * Wraps one extra YAML file named "<fileName>.yml" in the plugin's data folder. getConfig loads it
 * lazily through reloadCustomConfig, which also takes defaults from a same-named resource in the
 * jar. saveConfig writes the loaded object back. saveDefaultConfig copies the jar resource out
 * only when the file is absent.
 */
package com.veltenia.onetimecode.utils;

import com.veltenia.onetimecode.MainClass;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class Configuration {

	private MainClass mainClass;
	private String fileName;

	private FileConfiguration customConfig = null;
	private File customConfigFile = null;

	public Configuration(Plugin plugin, String fileName) {
		mainClass = (MainClass) plugin;
		this.fileName = fileName;
	}

	public String getFileName() {
		return fileName;
	}

	public void reloadCustomConfig() {
		if (customConfigFile == null) {
			// The File is built once and reused by later reloads and saves.
			customConfigFile = new File(mainClass.getDataFolder(), getFileName() + ".yml");
		}
		customConfig = YamlConfiguration.loadConfiguration(customConfigFile);

		// Look for defaults in the jar
		InputStream defConfigStream = mainClass.getResource(getFileName() + ".yml");
		if (defConfigStream != null) {
			YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
			customConfig.setDefaults(defConfig);
		}
	}

	public FileConfiguration getConfig() {
		if (customConfig == null) {
			reloadCustomConfig();
		}
		return customConfig;
	}

	public void saveConfig() {
		// Saving before any getConfig or reload does nothing, since there is nothing loaded to
		// write.
		if (customConfig == null || customConfigFile == null) {
			return;
		}
		try {
			getConfig().save(customConfigFile);
		} catch (IOException ex) {
			mainClass.getLogger().log(Level.SEVERE, "Could not save config to " + customConfigFile, ex);
		}
	}

	public void saveDefaultConfig() {
		if (customConfigFile == null) {
			customConfigFile = new File(mainClass.getDataFolder(), getFileName() + ".yml");
		}
		if (!customConfigFile.exists()) {
			// Passing false never overwrites an existing file.
			mainClass.saveResource(fileName + ".yml", false);
		}
	}

}
