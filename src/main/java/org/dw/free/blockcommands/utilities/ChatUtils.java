/*
 * Turns &-prefixed colour codes into Bukkit chat colour codes.
 */
package org.dw.free.blockcommands.utilities;

import org.bukkit.ChatColor;

public class ChatUtils {

	public static String setColoredChat(String s){
		return ChatColor.translateAlternateColorCodes('&', s);
	}
}
