/* Stand-in for a Bukkit server, which no registry here serves: it loads this plug-in and reads lines typed at its console. */
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements PluginManager {

	/** Every declared command under its name and its aliases, in lower case. */
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final Set<String> ops = new HashSet<>();
	private final User console = new User("Console");
	private final JavaPlugin plugin;

	/**
	 * Creates the main class that plugin.yml names, registers its commands and enables it.
	 */
	@SuppressWarnings("unchecked")
	public StandInServer() throws ReflectiveOperationException{
		Map<String, Object> description = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
		Map<String, PluginCommand> declared = new HashMap<>();
		for(Map.Entry<String, Map<String, Object>> entry : ((Map<String, Map<String, Object>>) description.get("commands")).entrySet()){
			PluginCommand command = new PluginCommand();
			declared.put(entry.getKey(), command);
			commands.put(entry.getKey().toLowerCase(Locale.ROOT), command);
			for(String alias : (List<String>) entry.getValue().get("aliases")){
				commands.put(alias.toLowerCase(Locale.ROOT), command);
			}
		}
		Bukkit.pluginManager = this;
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.load((String) description.get("name"), declared);
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception{
		StandInServer server = new StandInServer();
		System.out.println("Type a console command, 'op NAME', or 'NAME: /command' for a player; end input to stop.");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null; ){
			server.type(line);
		}
		server.plugin.onDisable();
	}

	/**
	 * One line typed at the console: "op NAME", "NAME: /command ..." typed by that player, or a console
	 * command.
	 */
	public void type(String line) throws ReflectiveOperationException{
		String[] words = line.trim().split(" +", 2);
		if(words.length == 2 && words[0].equals("op")){
			ops.add(words[1]);
			System.out.println("Made " + words[1] + " a server operator");
		}else if(words.length == 2 && words[0].endsWith(":")){
			User player = new User(words[0].substring(0, words[0].length() - 1));
			if(!words[1].startsWith("/")){
				System.out.println("<" + player.name + "> " + words[1]);
				return;
			}
			PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, words[1]);
			for(Listener listener : listeners){
				for(Method method : listener.getClass().getMethods()){
					// Handlers run in the order getMethods gives, unlike Bukkit, which orders them
					// by priority.
					if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)){
						method.invoke(listener, event);
					}
				}
			}
			if(!event.isCancelled() && !dispatch(player, words[1].substring(1))){
				System.out.println(player.name + " issued server command: " + words[1]);
			}
		}else if(!dispatch(console, line.trim())){
			System.out.println("Unknown command");
		}
	}

	/**
	 * Runs the plug-in's command named by the first word, with the words after it as arguments.
	 */
	private boolean dispatch(CommandSender sender, String commandLine){
		String[] words = commandLine.split(" +");
		// Only names and aliases from plugin.yml are found here, unlike Bukkit, which also knows
		// "plugin:name" labels and its own commands.
		PluginCommand command = commands.get(words[0].toLowerCase(Locale.ROOT));
		if(command == null){
			return false;
		}
		command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		return true;
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin){
		listeners.add(listener);
	}

	/** The console holds every permission, an op too, any other player none. */
	private class User implements Player {

		private final String name;

		User(String name){
			this.name = name;
		}

		@Override
		public void sendMessage(String message){
			System.out.println("[" + name + "] " + message);
		}

		@Override
		public boolean hasPermission(String permission){
			return this == console || ops.contains(name);
		}
	}
}
