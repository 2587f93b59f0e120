/*
 * Writes a default Messages.NoPermission to messages.yml only when the file does not exist, so an
 * existing file and its message are left untouched.
 */
package org.dw.free.blockcommands.utilities;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.dw.free.blockcommands.BlockCommand;

public class Messages {

	public static BlockCommand bcmd = BlockCommand.getPlugin(BlockCommand.class);

	public static void setup(){
		File file = new File(bcmd.getDataFolder(), "messages.yml");
		if(!file.exists()){
			try{
				file.createNewFile();
			}catch(Exception e){}

			YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
			// The default is saved already translated, unlike text saved by setmsg. Translating it
			// again on read leaves it unchanged, because no & codes remain. The \n breaks split
			// the message over several chat lines.
			config.set("Messages.NoPermission", ChatUtils.setColoredChat("&cYou have no permission to access this command. \n" +
					"&7&oThis command is blocked by EliteBlockCommands plugin \n &cThis message can be updated via: /block setmsg or messages.yml"));

			try{
				config.save(file);
			}catch(Exception e){}
		}
	}
}
