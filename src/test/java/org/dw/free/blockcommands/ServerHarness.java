package org.dw.free.blockcommands;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.StandInServer;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Enables the plug-in as the stand-in server does, once per JVM, and types lines at that server.
 */
abstract class ServerHarness {

	/**
	 * Must match the folder JavaPlugin.load builds from the plugin.yml name.
	 */
	static final File DATA = new File("plugins/BlockCommand");
	private static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
	private static StandInServer server;

	/** Returns what enabling printed. */
	static String start() throws Exception{
		// Redirected before the server exists, so the enable banner is captured.
		System.setOut(new PrintStream(OUT, true, "UTF-8"));
		server = new StandInServer();
		return output();
	}

	/** Returns what the line made the server print. */
	static String type(String line) throws Exception{
		server.type(line);
		return output();
	}

	static YamlConfiguration yaml(String name){
		return YamlConfiguration.loadConfiguration(new File(DATA, name));
	}

	private static String output() throws Exception{
		String printed = OUT.toString("UTF-8");
		// Each call then returns only what was printed since the previous one.
		OUT.reset();
		return printed;
	}
}
