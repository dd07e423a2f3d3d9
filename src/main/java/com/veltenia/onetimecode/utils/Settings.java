/*
 * Reads the logging options from the main config at construction, falling back to defaults for
 * missing keys. It then writes the values back and saves, so the config file ends up holding every
 * key. The getters return these cached values.
 */
package com.veltenia.onetimecode.utils;

import com.veltenia.onetimecode.MainClass;

import java.io.File;

import org.bukkit.plugin.Plugin;

public class Settings {

	private MainClass mainClass;

	private boolean UseLogFile = true;
	private boolean LogBookCreation = true;
	private boolean LogBookUse = true;
	private String logFilePath = "";

	public Settings(Plugin plugin) {
		mainClass = (MainClass) plugin;
		UseLogFile = mainClass.getConfig().getBoolean("config.logging.useLogFile", true);
		String logFile = mainClass.getConfig().getString("config.logging.logFile", "OTCLog.txt");
		// The stored name is resolved against the data folder, so "OTCLog.txt" becomes
		// "<dataFolder>/OTCLog.txt".
		logFilePath = new File(mainClass.getDataFolder(), logFile).getPath();
		LogBookCreation = mainClass.getConfig().getBoolean("config.logging.logBookCreation", true);
		LogBookUse = mainClass.getConfig().getBoolean("config.logging.logBookUse", true);
		mainClass.getConfig().set("config.logging.useLogFile", UseLogFile);
		// Store only the file name so the data folder isn't prepended again on the next load
		mainClass.getConfig().set("config.logging.logFile", logFile);
		mainClass.getConfig().set("config.logging.logBookCreation", LogBookCreation);
		mainClass.getConfig().set("config.logging.logBookUse", LogBookUse);
		mainClass.saveConfig();
	}

	public boolean isLoggingBookCreation() {
		return LogBookCreation;
	}

	public boolean isLoggingBookUse() {
		return LogBookUse;
	}

	public String getLogFilePath() {
		return logFilePath;
	}

	/**
	 * Changes only the in-memory flag; the config file keeps its value.
	 */
	public void setUsingLogFile(boolean using) {
		UseLogFile = using;
	}

	public boolean usingLogFile() {
		return UseLogFile;
	}

}
