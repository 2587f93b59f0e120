/*
 * Checks that enabling the plug-in over existing data files loads the blocked names from
 * commands.yml and leaves messages.yml untouched. It also checks that a player's blocked command
 * is refused with the stored message, colour code translated.
 */
package org.dw.free.blockcommands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class ExistingFilesTest extends ServerHarness {

	@Test
	void enableLoadsTheBlocklistAndKeepsTheMessage() throws Exception{
		// The data folder may not exist yet, and the file writes below need it.
		DATA.mkdirs();
		Files.write(new File(DATA, "commands.yml").toPath(), "blockedcommands:\n- ban\n- Kick\n".getBytes(StandardCharsets.UTF_8));
		Path messages = new File(DATA, "messages.yml").toPath();
		Files.write(messages, "Messages:\n  NoPermission: '&4Nope'\n".getBytes(StandardCharsets.UTF_8));
		assertTrue(start().contains("Successfully loaded 2 blocked commands."));
		// The file must still match byte for byte, so enabling may read the message but must not
		// rewrite it.
		assertEquals("Messages:\n  NoPermission: '&4Nope'\n", new String(Files.readAllBytes(messages), StandardCharsets.UTF_8));
		// "/kick" is refused although the list holds "Kick", so the test expects names to match
		// regardless of case.
		assertEquals("[Steve] §4Nope\n", type("Steve: /kick Alex"));
	}
}
