/*
 * Checks the plugin's Configuration wrapper for a named YAML file in the plugin's data folder.
 * Values come from the bundled resource until a file is saved, saving persists them, reloading
 * discards unsaved edits, and saveDefaultConfig leaves an existing file alone.
 */
package com.veltenia.onetimecode.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.bukkit.plugin.java.ConsoleServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigurationTest {

	@TempDir
	File plugins;
	private Configuration messages;

	@BeforeEach
	void start() throws ReflectiveOperationException {
		messages = new Configuration(new ConsoleServer(plugins).plugin, "messages");
	}

	@Test
	void readsJarDefaultsSavesAndReloadDropsUnsavedChanges() {
		// No messages.yml exists yet in the temporary folder, so "hello" must come from the
		// bundled resource.
		assertEquals("hello", messages.getConfig().getString("greeting", null));
		messages.getConfig().set("greeting", "hi");
		messages.saveConfig();
		messages.getConfig().set("greeting", "unsaved");
		// Reloading rereads the file, so the saved "hi" replaces the unsaved edit.
		messages.reloadCustomConfig();
		assertEquals("hi", messages.getConfig().getString("greeting", null));
	}

	@Test
	void saveDefaultConfigCopiesOnlyWhenAbsent() throws IOException {
		File file = new File(plugins, "Security/messages.yml");
		messages.saveDefaultConfig();
		assertEquals("greeting: hello\n", Files.readString(file.toPath()));
		// Overwrites the copied file by hand, so the second call can show that it keeps an
		// existing file.
		Files.writeString(file.toPath(), "greeting: kept\n");
		messages.saveDefaultConfig();
		assertEquals("greeting: kept\n", Files.readString(file.toPath()));
	}

}
