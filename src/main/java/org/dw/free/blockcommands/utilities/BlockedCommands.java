/*
 * Keeps the blocklist in the static BLOCKED list, mirrored to the blockedcommands key of
 * commands.yml, and reads and writes the denial message in messages.yml. setup must run first to
 * fill the list from disk. add and remove change the list and then rewrite the key from it.
 */
package org.dw.free.blockcommands.utilities;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.dw.free.blockcommands.BlockCommand;

public class BlockedCommands {

	public static BlockCommand bcmd = BlockCommand.getPlugin(BlockCommand.class);
	/**
	 * Shared with the listener, which scans it on every command. Entries are kept exactly as
	 * typed, with or without a slash.
	 */
	public static ArrayList<String> BLOCKED = new ArrayList<>();

	/**
	 * BLOCKED is not cleared first, so calling setup twice would add each stored entry again.
	 */
	public static void setup(){
		File file = new File(bcmd.getDataFolder(), "commands.yml");
		YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
		if(file.exists()){
			for(String s : config.getStringList("blockedcommands")){
				BLOCKED.add(s);
			}
			System.out.println("[EliteBlockCommands] Successfully loaded " + BLOCKED.size() + " blocked commands.");
		}else{
			// A missing file gets an empty list written. Errors while creating or saving are
			// ignored.
			try{
				file.createNewFile();
				config.set("blockedcommands", BLOCKED);
				config.save(file);
			}catch(Exception e){}
		}
	}

	public static void addABlockedCommand(CommandSender sender, String command){
		File file = new File(bcmd.getDataFolder(), "commands.yml");
		YamlConfiguration config = YamlConfiguration.loadConfiguration(file);

		// The comparison is exact and case-sensitive, so "spawn", "Spawn" and "/spawn" can all be
		// stored even though the listener treats them alike.
		if(BLOCKED.contains(command)){
			sender.sendMessage(ChatUtils.setColoredChat("&cThe command &4" + command + "&c is already blocked."));
			return;
		}
		sender.sendMessage(ChatUtils.setColoredChat("&aCommand &2" + command + "&a has been successfully registered."));
		BLOCKED.add(command);
		// The key is replaced by the whole in-memory list, so hand edits to commands.yml made
		// since startup are overwritten.
		config.set("blockedcommands", BLOCKED);
		try {
			config.save(file);
		}catch(Exception e){}
	}

	public static void removeABlockedCommand(CommandSender sender, String command){
		File file = new File(bcmd.getDataFolder(), "commands.yml");
		YamlConfiguration config = YamlConfiguration.loadConfiguration(file);

		if(!BLOCKED.contains(command)){
			sender.sendMessage(ChatUtils.setColoredChat("&cThe command &4" + command + "&c is not registered."));
			return;
		}
		sender.sendMessage(ChatUtils.setColoredChat("&aThe command &2" + command + "&a has been successfully removed."));
		BLOCKED.remove(command);
		config.set("blockedcommands", BLOCKED);

		try{
			config.save(file);
		}catch(Exception e){}
	}

	public static void setMessage(CommandSender sender, String message){
		File file = new File(bcmd.getDataFolder(), "messages.yml");
		YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
		// Stored with raw & codes; getNoPermission translates them on each read.
		config.set("Messages.NoPermission", message);

		try{
			config.save(file);
		}catch(Exception e){}
	}

	public static String getNoPermission(){
		File file = new File(bcmd.getDataFolder(), "messages.yml");
		YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
		return ChatUtils.setColoredChat(config.getString("Messages.NoPermission"));
	}
}
