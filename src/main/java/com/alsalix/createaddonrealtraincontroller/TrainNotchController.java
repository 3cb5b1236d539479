/*
 * Applies notches on the server. TrainNotchPayload.handle stores each player's notch and cab
 * direction through updateControlState. At the end of every server level tick, each stored player
 * who rides and controls a carriage has the train's speed set directly from the notch. In the
 * m_129783_ level, trains with manualTick set and no carriage that reports a controlling player
 * are braked toward a stop at 1.75× their acceleration. Entries for players the server can no
 * longer find are dropped during the tick.
 */
package com.alsalix.createaddonrealtraincontroller;

import com.simibubi.create.Create;
import com.simibubi.create.content.trains.entity.Carriage;
import com.simibubi.create.content.trains.entity.CarriageContraptionEntity;
import com.simibubi.create.content.trains.entity.Train;

import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = CreateLetsBecomeARealTrainController.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class TrainNotchController {
	/**
	 * Last notch and cab direction received from one player.
	 */
	private static final class ControlState {
		private int notch;
		private boolean reverseCabDirection;
	}

	/**
	 * Keyed by player UUID. An entry stays until the server no longer finds that player.
	 */
	private static final Map<UUID, ControlState> CONTROL_STATES = new ConcurrentHashMap<>();

	private static final double MIN_SPEED = 1.0E-4;
	/**
	 * In neutral the train coasts down by 1% of its acceleration per tick.
	 */
	private static final float NEUTRAL_BRAKE_FACTOR = 0.01f;

	private TrainNotchController() {
	}

	public static void updateControlState(Player player, int notch, boolean reverseCabDirection) {
		if (player == null) {
			return;
		}

		ControlState state = CONTROL_STATES.computeIfAbsent(player.m_20148_(), ignored -> new ControlState());
		// The value from the client is clamped again here. Example: 9 becomes 5 and -12 becomes
		// -7.
		state.notch = TrainNotch.clamp(notch);
		state.reverseCabDirection = reverseCabDirection;
	}

	@SubscribeEvent
	public static void onLevelTick(TickEvent.LevelTickEvent event) {
		if (event.phase != TickEvent.Phase.END || event.level.m_5776_() || !(event.level instanceof ServerLevel serverLevel)) {
			return;
		}

		Iterator<Map.Entry<UUID, ControlState>> iterator = CONTROL_STATES.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<UUID, ControlState> entry = iterator.next();
			// A player not found by the server has the entry removed. A player in another level
			// keeps the entry and is handled by that level's tick.
			ServerPlayer player = serverLevel.m_7654_().m_6846_().m_11259_(entry.getKey());
			if (player == null) {
				iterator.remove();
				continue;
			}

			if (player.m_9236_() != serverLevel) {
				continue;
			}

			if (!(player.m_20202_() instanceof CarriageContraptionEntity carriageEntity)) {
				continue;
			}

			Carriage carriage = carriageEntity.getCarriage();
			if (carriage == null || carriage.train == null) {
				continue;
			}

			UUID controllingPlayer = carriageEntity.getControllingPlayer().orElse(null);
			// Only the carriage's controlling player drives it. A passenger's stored notch is left
			// unapplied.
			if (controllingPlayer == null || !controllingPlayer.equals(player.m_20148_())) {
				continue;
			}

			applyNotchToTrain(player, carriage.train, entry.getValue());
		}

		// The train list serves every level, so it is braked once a tick, in the overworld's tick.
		if (serverLevel != serverLevel.m_7654_().m_129783_()) {
			return;
		}

		for (Train train : Create.RAILWAYS.sided(serverLevel).trains.values()) {
			// Trains without manualTick are skipped, as is any train with a controlling player,
			// which applyNotchToTrain handles.
			if (!train.manualTick || hasActiveController(train)) {
				continue;
			}
			applyUncontrolledBrake(train);
		}
	}

	private static void applyNotchToTrain(Player player, Train train, ControlState state) {
		train.manualTick = true;
		// Calculations run on an axis flipped for a reversed cab, so P notches always accelerate
		// toward the way the cab faces.
		train.backwardsDriver = state.reverseCabDirection ? player : null;

		double directionSign = state.reverseCabDirection ? -1.0 : 1.0;
		double axisSpeed = train.speed * directionSign;
		double maxAxisSpeed = train.maxSpeed();
		float baseAcceleration = train.acceleration();

		if (state.notch > 0) {
			// The step per tick is acceleration × notch / 4. P2 gives 0.5×, P4 gives 1× and P5
			// gives 1.25×. If axisSpeed is negative, power first slows the train and then reverses
			// it, up to ±maxSpeed.
			float accel = baseAcceleration * ((float) state.notch / TrainNotch.BASELINE_NOTCH);
			axisSpeed = clamp(axisSpeed + accel, -maxAxisSpeed, maxAxisSpeed);
		} else if (state.notch < 0) {
			// Braking never overshoots zero. B7 gives 1.75× acceleration, the same rate as
			// applyUncontrolledBrake.
			float decel = baseAcceleration * ((float) (-state.notch) / TrainNotch.BASELINE_NOTCH);
			axisSpeed = moveTowards(axisSpeed, 0.0, decel);
		} else {
			float decel = baseAcceleration * NEUTRAL_BRAKE_FACTOR;
			axisSpeed = moveTowards(axisSpeed, 0.0, decel);
		}

		// Values that small are set to exactly zero so the train does not creep.
		if (Math.abs(axisSpeed) < MIN_SPEED) {
			axisSpeed = 0.0;
		}

		double worldSpeed = axisSpeed * directionSign;
		// targetSpeed and speed get the same value, so this method fully decides the train's speed
		// for the tick.
		train.targetSpeed = worldSpeed;
		train.speed = worldSpeed;
	}

	private static void applyUncontrolledBrake(Train train) {
		train.manualTick = true;
		train.backwardsDriver = null;

		// With no controller in the cab, the train brakes as hard as B7 until it stops.
		float decel = train.acceleration() * 1.75f;
		double nextSpeed = moveTowards(train.speed, 0.0, decel);
		if (Math.abs(nextSpeed) < MIN_SPEED) {
			nextSpeed = 0.0;
		}

		train.targetSpeed = nextSpeed;
		train.speed = nextSpeed;
	}

	private static boolean hasActiveController(Train train) {
		// A carriage with no available entity is skipped. One carriage reporting any controlling
		// player is enough to return true.
		for (Carriage carriage : train.carriages) {
			CarriageContraptionEntity entity = carriage.anyAvailableEntity();
			if (entity == null) {
				continue;
			}
			if (entity.getControllingPlayer().isPresent()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Steps current toward target by at most maxDelta without passing it. Example: -0.3 toward 0
	 * with 0.1 gives -0.2. A delta of zero or less leaves current unchanged.
	 */
	private static double moveTowards(double current, double target, float maxDelta) {
		if (maxDelta <= 0.0f) {
			return current;
		}

		if (current < target) {
			return Math.min(current + maxDelta, target);
		}
		if (current > target) {
			return Math.max(current - maxDelta, target);
		}
		return current;
	}

	private static double clamp(double value, double min, double max) {
		return Math.max(min, Math.min(max, value));
	}
}
