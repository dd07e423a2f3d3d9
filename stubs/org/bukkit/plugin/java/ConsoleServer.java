// Stand-in for a Bukkit server, not Bukkit's code: loads the plugin of plugin.yml and runs console commands.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer {

	public final JavaPlugin plugin;

	@SuppressWarnings("unchecked")
	public ConsoleServer(File pluginsFolder) throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		String name = (String) description.get("name");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		// The data folder is set only after construction, so a plugin constructor sees null here,
		// unlike Bukkit.
		plugin.dataFolder = new File(pluginsFolder, name);
		((Map<String, Map<String, String>>) description.get("commands")).forEach((command, properties) ->
				plugin.commands.put(command, new PluginCommand(command, properties.get("usage"))));
		plugin.onEnable();
	}

	public void dispatch(CommandSender sender, String line) {
		// The label keeps its typed case here, whereas Bukkit lower-cases it.
		String[] words = line.trim().replaceFirst("^/", "").split("\\s+");
		PluginCommand command = plugin.getCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command: " + words[0]);
			return;
		}
		command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public static void main(String[] args) throws ReflectiveOperationException {
		ConsoleServer server = new ConsoleServer(new File("plugins"));
		Scanner input = new Scanner(System.in);
		while (input.hasNextLine()) {
			String line = input.nextLine();
			if (!line.isBlank()) {
				server.dispatch(message -> System.out.println(message.replace(ChatColor.GREEN.toString(), "\u001B[32m")
						.replace(ChatColor.RED.toString(), "\u001B[31m") + "\u001B[0m"), line);
			}
		}
	}

}
