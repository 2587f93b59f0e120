/*
 * Bukkit plugin entry point. On enable it makes sure messages.yml and commands.yml exist in the
 * data folder and loads the stored blocked commands into memory. Only then does it attach the
 * /blockcommand executor and the command listener, so both see a loaded list and an existing
 * messages file.
 */
package org.dw.free.blockcommands;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.dw.free.blockcommands.cmds.BLOCKCOMMAND_COMMAND;
import org.dw.free.blockcommands.listener.BLOCKCOMMAND_LISTENER;
import org.dw.free.blockcommands.utilities.BlockedCommands;
import org.dw.free.blockcommands.utilities.Messages;

public class BlockCommand extends JavaPlugin {

	public void onDisable(){

	}

	public void onEnable(){
		// Runs first so messages.yml holds a default Messages.NoPermission before any command or
		// listener reads it.
		Messages.setup();
		BlockedCommands.setup();
		this.registerCmds();
		this.registerEvents();
		System.out.println("-------------------------------------------------");
		System.out.println("[EliteStaffMode] Author: Fenwick");
		System.out.println("[EliteStaffMode] Version: 1.0");
		System.out.println("[EliteStaffMode] WARN: You are not allowed to decompile, sell or redestribute this plugin and claim it as your own.");
		System.out.println("[EliteStaffMode] Any bugs or suggestions should be said in the discord server.");
		System.out.println("-------------------------------------------------");

	}

	public void registerCmds(){
		this.getCommand("blockcommand").setExecutor(new BLOCKCOMMAND_COMMAND());
	}

	public void registerEvents(){
		PluginManager pm = Bukkit.getPluginManager();
		// The listener gets this plugin instance so it can find messages.yml in the data folder on
		// every command.
		pm.registerEvents(new BLOCKCOMMAND_LISTENER(this), this);
	}
}
