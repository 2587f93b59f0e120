/* Stand-in for the Bukkit server API, which no registry here serves. */
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {

	static PluginManager pluginManager;

	public static PluginManager getPluginManager(){
		return pluginManager;
	}
}
