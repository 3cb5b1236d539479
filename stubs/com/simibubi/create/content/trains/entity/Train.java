// Stand-in for Create 6: a train, at its own position on a straight track.
package com.simibubi.create.content.trains.entity;

import com.simibubi.create.content.trains.graph.TrackGraph;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.world.entity.player.Player;

public class Train {
	public final UUID id = UUID.randomUUID();
	/** Blocks a tick; the sign is the direction. */
	public double speed;
	public double targetSpeed;
	public boolean manualTick;
	public Player backwardsDriver;
	public final List<Carriage> carriages = new ArrayList<>();
	public Navigation navigation = new Navigation(this);
	public TrackGraph graph;
	/** Where the train stands along the track, in blocks; the host moves it by its speed each tick. */
	public double position;
	private final float maxSpeed;
	private final float acceleration;

	public Train(float maxSpeed, float acceleration) {
		this.maxSpeed = maxSpeed;
		this.acceleration = acceleration;
	}

	public float maxSpeed() {
		return maxSpeed;
	}

	public float acceleration() {
		return acceleration;
	}
}
