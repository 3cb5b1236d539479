/*
 * Checks the settings screen opened with P: it shows the toggle as read from the properties file,
 * flips and saves it on a click, and closes on the second button.
 */
package com.alsalix.createaddonrealtraincontroller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import examplegame.ExampleGame;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.junit.jupiter.api.Test;

class SettingsScreenTest {
	private static final Path SETTINGS = Path.of("config", "createletsbecomearealtraincontroller-client.properties");
	private static final String TOGGLE = "(213, 116) centred: [Display the distance from here to the nearest station: ";

	@Test
	void settingsScreenReadsFlipsAndWritesTheSetting() throws Exception {
		Files.createDirectories(SETTINGS.getParent());
		// Written before the game is constructed; the upper-case TRUE must still load as on.
		Files.writeString(SETTINGS, "displayDistanceToNearestStation=TRUE\n");
		ExampleGame game = new ExampleGame();
		game.command("p");
		// 213 is half of the 427-pixel window width, where centred text is drawn.
		assertEquals(List.of("(213, 80) centred: Train Controller Settings", TOGGLE + "TRUE]", "(213, 146) centred: [Close]"), game.frame());

		game.command("click 0");
		assertTrue(game.frame().contains(TOGGLE + "FALSE]"));
		assertTrue(Files.readString(SETTINGS).contains("displayDistanceToNearestStation=false"));

		game.command("click 1");
		assertEquals(List.of(), game.frame());
	}
}
