/*
 * Handles /blockcommand for senders with ebc.blockcommand. No arguments prints help, and a lone
 * subcommand says what is missing. add or remove followed by one name edits the blocklist through
 * BlockedCommands, and setmsg joins the remaining words into the new denial message. Senders
 * without the permission get the stored denial message instead.
 */
package org.dw.free.blockcommands.cmds;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.dw.free.blockcommands.utilities.BlockedCommands;
import org.dw.free.blockcommands.utilities.ChatUtils;

public class BLOCKCOMMAND_COMMAND implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// The same permission also exempts a player from blocking in the listener.
		if(sender.hasPermission("ebc.blockcommand")){
			if(args.length == 0){
				sender.sendMessage("");
				sender.sendMessage(ChatUtils.setColoredChat("&7&l&m------------------------------------"));
				sender.sendMessage(ChatUtils.setColoredChat("&6/blockcommand add <command> &8- &fto add a command to the blocklist."));
				sender.sendMessage(ChatUtils.setColoredChat("&6/blockcommand remove <command> &8- &fto remove a command from the blocklist."));
				sender.sendMessage(ChatUtils.setColoredChat("&6/blockcommand setmsg <msg> &8- &fto set the response message."));
				sender.sendMessage(ChatUtils.setColoredChat("&7&l&m------------------------------------"));
				sender.sendMessage(ChatUtils.setColoredChat("&7Author: &eFenwick &8>< &7Version: &e1.0"));
				sender.sendMessage(ChatUtils.setColoredChat("&7Having any suggestions or problems, join the discord server at &nhttps://discord.example/invite"));
				sender.sendMessage("");
			}
			// The argument-count checks are separate ifs rather than else-ifs, so "setmsg x"
			// passes the length-2 block, which ignores it, and then reaches the setmsg block
			// below.
			if(args.length == 1){
				String type = args[0];
				if(type.equalsIgnoreCase("add")){
					sender.sendMessage(ChatUtils.setColoredChat("&cPlease specify the command you want to be added to the blocklist."));
				}
				else if(type.equalsIgnoreCase("remove")){
					sender.sendMessage(ChatUtils.setColoredChat("&cPlease specify the command you want to be removed from the blocklist."));
				}
				else if(type.equalsIgnoreCase("setmsg")){
					sender.sendMessage(ChatUtils.setColoredChat("&cPlease specify the message."));
				}
				else{
					sender.sendMessage(ChatUtils.setColoredChat("&cWrong arguments. Type /block to view more information."));
				}
			}
			// Only exactly two arguments are accepted here; "add a b" gets no reply at all, since
			// only setmsg handles longer input.
			if(args.length == 2){
				String type = args[0];
				if(type.equalsIgnoreCase("add")){
					String command = args[1];
					BlockedCommands.addABlockedCommand(sender, command);
				}
				else if(type.equalsIgnoreCase("remove")){
					String command = args[1];
					BlockedCommands.removeABlockedCommand(sender, command);
				}
			}
			// Example: "setmsg &cNo way" builds "&cNo way " with a trailing space. setMessage runs
			// once per word, saving the text built so far, so the file ends up with the full
			// message.
			if(args.length >= 2 && args[0].equalsIgnoreCase("setmsg")){
				StringBuilder message = new StringBuilder();
				for(int i=1; i<args.length; i++){
					message = message.append(args[i]).append(" ");
					BlockedCommands.setMessage(sender, message.toString());
				}
				// The saved text keeps its & codes; they are translated here for the confirmation
				// and again whenever the message is read back.
				sender.sendMessage(ChatUtils.setColoredChat("&6&lUPDATED: &r" + ChatUtils.setColoredChat(message.toString())));
			}
		}else{
			sender.sendMessage(BlockedCommands.getNoPermission());
			return true;
		}
		// Returning true tells Bukkit the command was handled, so it prints no usage as well.
		return true;
	}
}
