/* Stand-in for the Bukkit server API, which no registry here serves. */
package org.bukkit;

public final class ChatColor {

	/**
	 * Turns each altColorChar that comes before a colour or format code into '§', with the code in
	 * lower case.
	 */
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate){
		char[] chars = textToTranslate.toCharArray();
		for(int i = 0; i + 1 < chars.length; i++){
			char code = Character.toLowerCase(chars[i + 1]);
			if(chars[i] == altColorChar && "0123456789abcdefklmnor".indexOf(code) >= 0){
				chars[i] = '\u00a7';
				chars[i + 1] = code;
			}
		}
		return new String(chars);
	}
}
