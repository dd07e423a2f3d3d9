package com.veltenia.onetimecode;

import com.veltenia.onetimecode.command.PermissionCommands;
import com.veltenia.onetimecode.utils.Settings;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin's main class: loads the logging settings and registers the permission commands.
 */
public class MainClass extends JavaPlugin {

	@Override
	public void onEnable() {
		new Settings(this);
		PermissionCommands permissionCommands = new PermissionCommands(this);
		getCommand("otcaddperms").setExecutor(permissionCommands);
		getCommand("otclistperms").setExecutor(permissionCommands);
		getCommand("otcremoveperms").setExecutor(permissionCommands);
	}

}
