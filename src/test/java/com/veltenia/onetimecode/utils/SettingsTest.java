/*
 * Checks that starting the plugin writes the logging defaults to Security/config.yml. It also
 * checks that a later start keeps edited values, adds only the missing keys, and resolves the log
 * file name inside the data folder.
 */
package com.veltenia.onetimecode.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.plugin.java.ConsoleServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SettingsTest {

	@TempDir
	File plugins;

	@Test
	void firstStartFillsDefaultsAndLaterStartsKeepChanges() throws ReflectiveOperationException, IOException {
		// Starting the server runs onEnable, which creates Settings, so the file exists with no
		// further call.
		new ConsoleServer(plugins);
		Path config = plugins.toPath().resolve("Security/config.yml");
		assertEquals("config:\n  logging:\n    useLogFile: true\n    logFile: OTCLog.txt\n    logBookCreation: true\n    logBookUse: true\n",
				Files.readString(config));

		Files.writeString(config, "config:\n  logging:\n    useLogFile: false\n    logFile: other.txt\n");
		// A second server over the same folder reads the edited file; the expected text shows the
		// two missing keys written after the kept ones.
		Settings settings = new Settings(new ConsoleServer(plugins).plugin);
		assertEquals("config:\n  logging:\n    useLogFile: false\n    logFile: other.txt\n    logBookCreation: true\n    logBookUse: true\n",
				Files.readString(config));
		// The edited name other.txt resolves to Security/other.txt under the plugins folder.
		assertEquals(new File(plugins, "Security/other.txt").getPath(), settings.getLogFilePath());
	}

}
