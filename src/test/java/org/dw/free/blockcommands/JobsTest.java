/*
 * Runs the plug-in's commands from the console and from players against one server that is enabled
 * once, on a data folder with no data files. Every test shares that server, the static BLOCKED
 * list and the files on disk. Each test therefore uses its own command name, and refusal() reads
 * the current message, so the outcome does not depend on test order.
 */
package org.dw.free.blockcommands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Collections;
import java.util.List;

import org.dw.free.blockcommands.utilities.BlockedCommands;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class JobsTest extends ServerHarness {

	private static String enabled;
	private static List<String> savedAtStart;
	private static String messageAtStart;

	@BeforeAll
	static void enableOnAFreshDataFolder() throws Exception{
		// Deleting makes enabling write its defaults; delete returns false without throwing when
		// the file is absent.
		new File(DATA, "commands.yml").delete();
		new File(DATA, "messages.yml").delete();
		enabled = start();
		savedAtStart = saved();
		messageAtStart = yaml("messages.yml").getString("Messages.NoPermission");
	}

	private static List<String> saved(){
		return yaml("commands.yml").getStringList("blockedcommands");
	}

	/**
	 * Read at call time because the setmsg test replaces the message, possibly before this runs.
	 */
	private static String refusal(){
		return "[Steve] " + BlockedCommands.getNoPermission() + "\n";
	}

	@Test
	void enableCreatesTheDataFilesAndPrintsTheBanner(){
		assertTrue(enabled.contains("[EliteStaffMode] Author: Fenwick"));
		// With zero saved names, no load count is printed.
		assertFalse(enabled.contains("Successfully loaded"));
		assertEquals(Collections.emptyList(), savedAtStart);
		assertTrue(messageAtStart.startsWith("§cYou have no permission"));
	}

	@Test
	void helpMenuAndWrongArguments() throws Exception{
		assertTrue(type("blockcommand").contains("§6/blockcommand add <command>"));
		// "block" reaches the same command as "blockcommand" through an alias that the server
		// maps.
		assertTrue(type("block foo").contains("Wrong arguments."));
	}

	@Test
	void addBlocksANameOnce() throws Exception{
		assertTrue(type("blockcommand add fly").contains("fly§a has been successfully registered."));
		assertTrue(type("block add fly").contains("fly§c is already blocked."));
		// A count of 1 in memory and in commands.yml shows the second add stored nothing.
		assertEquals(1, Collections.frequency(BlockedCommands.BLOCKED, "fly"));
		assertEquals(1, Collections.frequency(saved(), "fly"));
		assertTrue(type("block add").contains("Please specify the command you want to be added"));
	}

	@Test
	void removeUnblocksARegisteredName() throws Exception{
		type("block add heal");
		assertTrue(type("block remove heal").contains("heal§a has been successfully removed."));
		assertFalse(BlockedCommands.BLOCKED.contains("heal"));
		assertFalse(saved().contains("heal"));
		assertTrue(type("block remove heal").contains("heal§c is not registered."));
		assertTrue(type("block remove").contains("Please specify the command you want to be removed"));
	}

	@Test
	void setmsgReachesTheNextRefusalWithoutARestart() throws Exception{
		type("block add warp");
		// The test expects each argument followed by a space, so "&cNo warping" is stored with a
		// trailing space and echoed translated after §r.
		assertTrue(type("block setmsg &cNo warping").contains("UPDATED: §r§cNo warping "));
		assertEquals("&cNo warping ", yaml("messages.yml").getString("Messages.NoPermission"));
		assertEquals("[Steve] §cNo warping \n", type("Steve: /warp home"));
		assertTrue(type("block setmsg").contains("Please specify the message."));
	}

	@Test
	void playerWithoutPermissionIsRefusedBlockcommand() throws Exception{
		// Steve is not an op, so the server denies him every permission and the admin command is
		// refused like a blocked one.
		assertEquals(refusal(), type("Steve: /blockcommand add tp"));
		assertFalse(BlockedCommands.BLOCKED.contains("tp"));
		assertFalse(saved().contains("tp"));
	}

	@Test
	void blockedCommandsAreCancelledForPlayersAlone() throws Exception{
		type("block add pl");
		assertEquals(refusal(), type("Steve: /pl"));
		// "PLugins all" is refused because only the first word counts, ignoring case, while
		// "bukkit:" is stripped before matching.
		assertEquals(refusal(), type("Steve: /PLugins all"));
		assertEquals(refusal(), type("Steve: /bukkit:pl"));
		// "x:pl" is an argument, not the command word, so it passes.
		assertEquals("Steve issued server command: /say x:pl\n", type("Steve: /say x:pl"));
		assertEquals("Steve issued server command: /spawn\n", type("Steve: /spawn"));
		// Once Alex is an op, he has permission, so blocked names pass for him.
		type("op Alex");
		assertEquals("Alex issued server command: /pl\n", type("Alex: /pl"));
	}
}
