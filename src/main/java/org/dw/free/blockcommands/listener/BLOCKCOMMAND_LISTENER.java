/*
 * Cancels commands typed by players lacking ebc.blockcommand when the text begins with any entry
 * of BlockedCommands.BLOCKED, and replies with the message from messages.yml. Matching ignores
 * case and is also tried on the command with its namespace prefix removed.
 */
package org.dw.free.blockcommands.listener;

import java.io.File;
import java.util.Locale;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.dw.free.blockcommands.BlockCommand;
import org.dw.free.blockcommands.utilities.BlockedCommands;
import org.dw.free.blockcommands.utilities.ChatUtils;

public class BLOCKCOMMAND_LISTENER implements Listener {

	BlockCommand bcmd;

	public BLOCKCOMMAND_LISTENER(BlockCommand bcmd){
		this.bcmd = bcmd;
	}

	@EventHandler
	public void onCommandProcess(PlayerCommandPreprocessEvent e){
		// messages.yml is reloaded on every command, so a message changed by setmsg applies at
		// once.
		File file = new File(bcmd.getDataFolder(), "messages.yml");
		YamlConfiguration config = YamlConfiguration.loadConfiguration(file);

		Player p = e.getPlayer();
		String msg = e.getMessage().toLowerCase(Locale.ROOT);
		String unprefixed = stripNamespace(msg);
		if(!p.hasPermission("ebc.blockcommand")){
			for(String s : BlockedCommands.BLOCKED){
				// Entries are normalised to one leading slash, so "Spawn" and "/spawn" both become
				// "/spawn".
				String blocked = "/" + s.toLowerCase(Locale.ROOT).replaceFirst("^/", "");
				// This is a prefix test: blocking /spawn also blocks /spawnmob, and
				// /essentials:spawn matches through the unprefixed form.
				if(msg.startsWith(blocked) || unprefixed.startsWith(blocked)){
					p.sendMessage(ChatUtils.setColoredChat(config.getString("Messages.NoPermission")));
					e.setCancelled(true);
					break;
				}
			}
		}else{
			return;
		}
	}

	/**
	 * Example: for "/minecraft:tp a b" the first space is at 13 and the last colon before it is at
	 * 10, giving "/tp a b". Only colons before the first space count, and with none the text is
	 * returned unchanged.
	 */
	private static String stripNamespace(String msg){
		int end = msg.indexOf(' ');
		if(end < 0){
			end = msg.length();
		}
		int colon = msg.lastIndexOf(':', end - 1);
		if(colon < 1){
			return msg;
		}
		return "/" + msg.substring(colon + 1);
	}
}
