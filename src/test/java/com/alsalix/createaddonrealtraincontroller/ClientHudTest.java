/*
 * Checks the mod's client side in an ExampleGame host: the three key mappings and their en_us
 * labels, and the HUD lines. Speed and notch are drawn only while sitting at the controls, leaving
 * resets the notch to neutral, and the nearest-station line follows the direction of motion. Each
 * test starts from a new game that has already run one tick.
 */
package com.alsalix.createaddonrealtraincontroller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.simibubi.create.content.trains.station.GlobalStation;
import examplegame.ExampleGame;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import net.minecraft.client.KeyMapping;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class ClientHudTest {
	private ExampleGame game;

	@BeforeEach
	void loadGame() throws Exception {
		game = new ExampleGame();
		game.tick(1);
	}

	@Test
	void registersThreeLabelledKeysInTheModsCategory() throws Exception {
		String category = "key.categories.createletsbecomearealtraincontroller";
		// Keys are expected in registration order, W, S then P, compared by GLFW code.
		assertEquals(List.of(GLFW.GLFW_KEY_W, GLFW.GLFW_KEY_S, GLFW.GLFW_KEY_P), game.keyMappings.stream().map(k -> k.key).toList());
		try (InputStream in = getClass().getResourceAsStream("/assets/createletsbecomearealtraincontroller/lang/en_us.json")) {
			String labels = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			assertTrue(labels.contains("\"" + category + "\""));
			for (KeyMapping mapping : game.keyMappings) {
				assertEquals(category, mapping.category);
				assertTrue(labels.contains("\"" + mapping.name + "\""), mapping.name);
			}
		}
	}

	@Test
	void hudShowsSpeedAndNotchOnlyAtTheControls() {
		assertEquals(List.of(), game.frame());
		game.command("sit");
		game.command("s");
		game.train.speed = -0.123;
		// -0.123 blocks a tick at 20 ticks a second is 2.46 m/s, about 8.86 km/h, shown unsigned
		// as 8.9; the single S tap gives B1.
		assertEquals(List.of("(6, 6) Speed: 8.9 km/h", "(6, 18) Notch: B1"), game.frame());
	}

	@Test
	void leavingSendsNeutralAndResetsTheHud() {
		game.command("sit");
		game.command("w");
		game.command("leave");
		game.tick(1);
		assertEquals(List.of(), game.frame());
		game.command("sit");
		// Sitting again is expected to start at N, not at the P1 set before leaving.
		assertTrue(game.frame().contains("(6, 18) Notch: N"));
		game.train.speed = 0.5;
		game.tick(1);
		// At N the train loses 1% of its 0.02 acceleration a tick, so 0.5 becomes 0.4998.
		assertEquals(0.5 - 0.02 * 0.01, game.train.speed, 1e-6);
	}

	private String stationLineAfter(int ticks) {
		game.tick(ticks);
		// Gives null when no drawn line mentions a station.
		return game.frame().stream().filter(line -> line.contains("station")).findFirst().orElse(null);
	}

	@Test
	void nearestStationLineFollowsTheDirectionOfMotion() {
		ClientModSettings.setDisplayDistanceToNearestStation(true);
		game.command("sit");
		game.train.graph.stations.add(new GlobalStation(12.34));
		game.train.graph.stations.add(new GlobalStation(-0.43));
		assertEquals(null, stationLineAfter(1));

		game.train.targetSpeed = 0.1;
		game.train.speed = -0.0002;
		// The line is expected to stay absent for 20 more ticks and appear on the 21st, pointing
		// forward at 12.34, rounded to 12.3 m.
		assertEquals(null, stationLineAfter(20));
		assertEquals("(6, 30) Nearest station: 12.3 m", stationLineAfter(1));
		game.train.targetSpeed = 0;
		// With targetSpeed back at 0 the station behind, at -0.43, is expected, and being under a
		// metre it is shown in whole centimetres.
		assertEquals("(6, 30) Nearest station: 42 cm", stationLineAfter(21));

		game.train.graph.stations.clear();
		game.train.graph.stations.add(new GlobalStation(-1500));
		assertEquals("(6, 30) Nearest station: 1.50 km", stationLineAfter(21));
		game.train.graph.stations.set(0, new GlobalStation(-2_000_000));
		// Navigation.findPathTo gives null past its maxCost, so a station this far off is expected
		// to give no line.
		assertEquals(null, stationLineAfter(21));
		game.train.graph.stations.clear();
		assertEquals(null, stationLineAfter(21));
	}
}
