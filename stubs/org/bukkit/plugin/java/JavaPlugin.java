/* Stand-in for the Bukkit server API, which no registry here serves. */
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

	private static final Map<Class<?>, JavaPlugin> LOADED = new HashMap<>();

	private File dataFolder;
	private Map<String, PluginCommand> commands;

	/**
	 * Called by the stand-in server once it has created the plug-in: NAME and the commands come from
	 * plugin.yml.
	 */
	public final void load(String name, Map<String, PluginCommand> commands){
		this.dataFolder = new File("plugins", name);
		this.commands = commands;
		LOADED.put(getClass(), this);
	}

	public static <T extends JavaPlugin> T getPlugin(Class<T> clazz){
		// Gives null if the class was never loaded, unlike Bukkit, which throws.
		return clazz.cast(LOADED.get(clazz));
	}

	public File getDataFolder(){
		return dataFolder;
	}

	public PluginCommand getCommand(String name){
		return commands.get(name);
	}

	public void onEnable(){
	}

	public void onDisable(){
	}
}
