/*
 * Checks how the server applies notches in an ExampleGame host. A notch from a payload or a key
 * tap changes the train's speed each tick by its acceleration times the notch factor, capped at
 * maxSpeed and snapped to 0 near rest. Manual trains with no driver brake, and players elsewhere,
 * not at these controls or offline, are expected to leave the train alone.
 */
package com.alsalix.createaddonrealtraincontroller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.simibubi.create.Create;
import com.simibubi.create.content.trains.entity.Train;
import examplegame.ExampleGame;
import java.util.UUID;
import net.minecraft.client.KeyMapping;
import net.minecraft.server.level.ServerLevel;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class ServerNotchTest {
	private ExampleGame game;

	@BeforeEach
	void loadGame() throws Exception {
		game = new ExampleGame();
		game.tick(1);
	}

	/**
	 * Speed is set after sending so that the next tick's step starts from speedBefore.
	 */
	private void sendAndTick(int notch, double speedBefore) {
		ModNetworking.sendToServer(new TrainNotchPayload(notch, false));
		game.train.speed = speedBefore;
		game.tick(1);
	}

	@Test
	void loadingTheModRegistersThePayloadThatReachesTheSendersState() {
		game.command("sit");
		sendAndTick(4, 0);
		// Notch 4 is a full step: the whole 0.02 acceleration in one tick.
		assertEquals(0.02, game.train.speed, 1e-6);
	}

	@Test
	void notchKeysStepOncePerPressClampAndDriveTheTrain() {
		game.command("sit");
		KeyMapping up = game.keyMappings.stream().filter(k -> k.key == GLFW.GLFW_KEY_W).findFirst().orElseThrow();
		up.setDown(true);
		// Holding W for three ticks is still one press, so only one step, to P1.
		game.tick(3);
		up.setDown(false);
		game.tick(1);
		assertTrue(game.frame().contains("(6, 18) Notch: P1"));
		double speed = game.train.speed;
		game.tick(1);
		// P1 adds a quarter of the 0.02 acceleration a tick.
		assertEquals(speed + 0.02 / 4, game.train.speed, 1e-6);

		for (int i = 0; i < 5; i++) {
			game.command("w");
		}
		assertTrue(game.frame().contains("(6, 18) Notch: P5"));
		game.tick(60);
		assertEquals(1.0, game.train.speed, 1e-6);

		for (int i = 0; i < 13; i++) {
			game.command("s");
		}
		// Thirteen steps down from P5 would reach -8, and the clamp holds B7.
		assertTrue(game.frame().contains("(6, 18) Notch: B7"));
		speed = game.train.speed;
		game.tick(1);
		assertEquals(speed - 0.02 * 7 / 4, game.train.speed, 1e-6);
		game.tick(40);
		// Braking is expected to stop at exactly 0 rather than reverse.
		assertEquals(0.0, game.train.speed);

		game.command("leave");
		game.tick(1);
		game.command("sit back");
		game.command("w");
		// From the rear controls a forward notch drives the train backwards.
		assertTrue(game.train.speed < 0);
		assertSame(game.serverPlayer, game.train.backwardsDriver);
	}

	@Test
	void uncontrolledManualTrainsBrakeAndOthersAreLeftAlone() {
		Train other = new Train(1.0f, 0.02f);
		other.speed = 0.5;
		Create.RAILWAYS.trains.put(other.id, other);
		game.train.manualTick = true;
		game.train.speed = 0.5;
		game.tick(1);
		// With manualTick and no driver the train brakes at the B7 rate, 0.035 a tick, while the
		// train without manualTick keeps 0.5.
		assertEquals(0.5 - 0.02 * 1.75, game.train.speed, 1e-6);
		assertEquals(0.5, other.speed);

		game.train.speed = 0.02 * 1.75 + 0.00005;
		game.tick(1);
		// The 0.00005 left after one brake step is expected to snap to 0.
		assertEquals(0.0, game.train.speed);
	}

	@Test
	void serverRulesForNeutralSnapAndOutOfRangeNotches() {
		game.command("sit");
		sendAndTick(0, 0.5);
		assertEquals(0.5 - 0.02 * 0.01, game.train.speed, 1e-6);
		sendAndTick(4, -0.02005);
		// -0.02005 plus 0.02 leaves -0.00005, which is expected to snap to 0.
		assertEquals(0.0, game.train.speed);
		sendAndTick(99, 0);
		// Notch 99 acts as P5: 0.02 × 1.25.
		assertEquals(0.025, game.train.speed, 1e-6);
	}

	@Test
	void playersThatAreNotDrivingHereAreLeftAlone() {
		game.command("sit");
		sendAndTick(4, 0);
		game.serverPlayer.level = new ServerLevel(game.server);
		game.tick(1);
		// In another level the player's notch no longer acts: no further step and no drag.
		assertEquals(0.02, game.train.speed, 1e-6);

		game.serverPlayer.level = game.serverLevel;
		game.carriage.controllingPlayer = UUID.randomUUID();
		game.tick(1);
		assertEquals(0.02, game.train.speed, 1e-6);
	}

	@Test
	void offlinePlayersAreDroppedAndPacketsWithoutSenderIgnored() {
		game.command("sit");
		sendAndTick(4, 0);
		game.server.m_6846_().players.clear();
		ModNetworking.sendToServer(new TrainNotchPayload(5, false));
		game.tick(1);
		game.server.m_6846_().players.add(game.serverPlayer);
		game.tick(1);
		// The notch-5 packet sent while m_6846_() held no players has no sender and is ignored,
		// and the dropped player's notch 4 no longer drives the train.
		assertEquals(0.02, game.train.speed, 1e-6);
	}
}
