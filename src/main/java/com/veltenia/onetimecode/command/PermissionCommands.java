/*
 * Handles the three permission-list commands, each of which reads or rewrites a string list stored
 * in the plugin's main config under "permissions.<command name>". onCommand picks a handler by the
 * command's lower-cased name, and each handler checks its argument count, sending the usage text
 * itself on a wrong count. The add and remove handlers fetch the current list, change it in
 * memory, write it back with set and save the config. They then report counts to the sender.
 */
package com.veltenia.onetimecode.command;

import com.veltenia.onetimecode.MainClass;

import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public class PermissionCommands implements CommandExecutor {

	/**
	 * Cast from the Plugin passed in, so the plugin given must be a MainClass or the constructor
	 * throws ClassCastException.
	 */
	private MainClass mainClass;

	public PermissionCommands(Plugin plugin) {
		mainClass = (MainClass) plugin;
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		switch (command.getName().toLowerCase()) {
		case "otcaddperms":
			addPerms(sender, command, args);
			break;
		case "otclistperms":
			listPerms(sender, command, args);
			break;
		case "otcremoveperms":
			removePerms(sender, command, args);
			break;
		}
		// Always returning true stops Bukkit from printing usage on its own, which is why each
		// handler sends command.getUsage() itself on bad input.
		return true;
	}

	private void addPerms(CommandSender sender, Command command, String[] args) {
		if (args.length < 2) {
			sender.sendMessage(ChatColor.RED + "Invalid number of arguments!");
			sender.sendMessage(command.getUsage());
			return;
		}
		String commandName = args[0];
		// Everything after the first argument is a permission, so "kit a b" targets list
		// "permissions.kit" with permissions a and b.
		String[] permissions = Arrays.copyOfRange(args, 1, args.length);
		List<String> currentPerms = mainClass.getConfig().getStringList("permissions." + commandName);
		int added = 0;
		int failed = 0;
		int alreadyIn = 0;
		for (String permission : permissions) {
			// Duplicates within one call are caught here because the first copy is already in the
			// list: "kit a a" on an empty list gives added 1, alreadyIn 1.
			if (!currentPerms.contains(permission)) {
				if (currentPerms.add(permission)) {
					added++;
				} else {
					failed++;
				}
			} else {
				alreadyIn++;
			}
		}
		// The list is written back and saved even when nothing was added.
		mainClass.getConfig().set("permissions." + commandName, currentPerms);
		mainClass.saveConfig();
		if (added > 0) {
			sender.sendMessage(ChatColor.GREEN + "" + added + " permission" + (added == 1 ? "" : "s") + " added!");
		}
		if (alreadyIn > 0) {
			sender.sendMessage(ChatColor.GREEN + "" + alreadyIn + " permission" + (alreadyIn == 1 ? "" : "s") + " already existed!");
		}
		if (failed > 0) {
			sender.sendMessage(ChatColor.RED + "" + failed + " permission" + (failed == 1 ? "" : "s") + " failed to be added!");
		}
	}

	private void listPerms(CommandSender sender, Command command, String[] args) {
		// Needs exactly one argument, the command name whose list is shown.
		if (args.length != 1) {
			sender.sendMessage(ChatColor.RED + "Invalid number of arguments!");
			sender.sendMessage(command.getUsage());
			return;
		}
		String commandName = args[0];
		List<String> currentPerms = mainClass.getConfig().getStringList("permissions." + commandName);
		String toSend = "Permissions for " + commandName + ": ";
		// A missing path yields an empty list here, so an unknown command name prints "None!".
		// With a list of a and b the message reads "Permissions for kit: a, b".
		if (currentPerms.size() != 0) {
			for (String perm : currentPerms) {
				toSend += perm + ", ";
			}
			// Drop the trailing ", "
			toSend = toSend.substring(0, toSend.length() - 2);
		} else {
			toSend += "None!";
		}
		sender.sendMessage(toSend);
	}

	private void removePerms(CommandSender sender, Command command, String[] args) {
		if (args.length < 2) {
			sender.sendMessage(ChatColor.RED + "Invalid number of arguments!");
			sender.sendMessage(command.getUsage());
			return;
		}
		String commandName = args[0];
		String[] permissions = Arrays.copyOfRange(args, 1, args.length);
		List<String> currentPerms = mainClass.getConfig().getStringList("permissions." + commandName);
		int removed = 0;
		int failed = 0;
		for (String permission : permissions) {
			// List.remove drops only the first match, so a value stored twice needs naming twice.
			// Absent values count as failed.
			if (currentPerms.remove(permission)) {
				removed++;
			} else {
				failed++;
			}
		}
		mainClass.getConfig().set("permissions." + commandName, currentPerms);
		mainClass.saveConfig();
		if (removed > 0) {
			sender.sendMessage(ChatColor.GREEN + "" + removed + " permission" + (removed == 1 ? "" : "s") + " removed!");
		}
		if (failed > 0) {
			sender.sendMessage(ChatColor.RED + "" + failed + " permission" + (failed == 1 ? "" : "s") + " failed to be removed!");
		}
	}
	
}
