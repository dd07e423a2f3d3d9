/*
 * Drives the three permission commands through a console server built in a fresh temporary plugins
 * folder for each test. It collects every message sent back and reads the saved YAML file to check
 * what was stored. Each test starts with no data files, because JUnit gives each test method a new
 * temporary folder.
 */
package com.veltenia.onetimecode.command;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.ConsoleServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PermissionCommandsTest {

	@TempDir
	File plugins;
	private ConsoleServer server;

	@BeforeEach
	void start() throws ReflectiveOperationException {
		// Building the server loads the plugin named in plugin.yml and runs its onEnable, so the
		// commands are registered before any test dispatches a line.
		server = new ConsoleServer(plugins);
	}

	private List<String> run(String line) {
		List<String> messages = new ArrayList<>();
		// Each message the command sends becomes one list entry, in order; an unregistered command
		// name would yield a single "Unknown command" entry instead.
		server.dispatch(messages::add, line);
		return messages;
	}

	private List<String> savedPermissions() {
		// Reads the file from disk rather than the plugin's in-memory config, so the check passes
		// only if the command actually saved; a missing file gives an empty list.
		return YamlConfiguration.loadConfiguration(new File(plugins, "Security/config.yml")).getStringList("permissions.fly");
	}

	@Test
	void addsEachNewPermissionOnceAndSaves() {
		// After the command name fly come fly.use twice and fly.speed: the repeated fly.use counts
		// as already existing, so two are added and one is reported.
		assertEquals(List.of(ChatColor.GREEN + "2 permissions added!", ChatColor.GREEN + "1 permission already existed!"),
				run("otcaddperms fly fly.use fly.use fly.speed"));
		assertEquals(List.of("fly.use", "fly.speed"), savedPermissions());
	}

	@Test
	void listsPermissionsOrNone() {
		assertEquals(List.of("Permissions for fly: None!"), run("otclistperms fly"));
		run("otcaddperms fly fly.use fly.speed");
		assertEquals(List.of("Permissions for fly: fly.use, fly.speed"), run("otclistperms fly"));
	}

	@Test
	void removesOneCopyOfEachAndReportsTheRest() {
		// Seeds the in-memory config with a duplicate "a" without saving it; removing a and x then
		// takes out only the first "a" and counts x as one failure.
		server.plugin.getConfig().set("permissions.fly", List.of("a", "b", "a"));
		assertEquals(List.of(ChatColor.GREEN + "1 permission removed!", ChatColor.RED + "1 permission failed to be removed!"),
				run("otcremoveperms fly a x"));
		assertEquals(List.of("b", "a"), savedPermissions());
	}

	@Test
	void wrongNumberOfArgumentsSendsUsage() {
		// Too few or too many arguments each produce the red error line followed by the command's
		// usage line.
		String invalid = ChatColor.RED + "Invalid number of arguments!";
		assertEquals(List.of(invalid, "/otcaddperms <command> <permission> [permission...]"), run("otcaddperms fly"));
		assertEquals(List.of(invalid, "/otclistperms <command>"), run("otclistperms fly extra"));
		assertEquals(List.of(invalid, "/otcremoveperms <command> <permission> [permission...]"), run("otcremoveperms fly"));
	}

}
