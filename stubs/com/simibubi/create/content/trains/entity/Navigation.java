// Stand-in for Create 6: finds stations along the train's straight track.
package com.simibubi.create.content.trains.entity;

import com.simibubi.create.content.trains.graph.DiscoveredPath;
import com.simibubi.create.content.trains.station.GlobalStation;
import java.util.Comparator;

public class Navigation {
	private final Train train;

	public Navigation(Train train) {
		this.train = train;
	}

	/** The nearest station ahead of the train going that way, or null. */
	public GlobalStation findNearestApproachable(boolean backwards) {
		return train.graph.stations.stream()
			.filter(s -> backwards ? s.position < train.position : s.position > train.position)
			.min(Comparator.comparingDouble(s -> Math.abs(s.position - train.position)))
			.orElse(null);
	}

	/** The path to the station and its length in blocks; null past maxCost. */
	public DiscoveredPath findPathTo(GlobalStation station, double maxCost) {
		double distance = Math.abs(station.position - train.position);
		return distance > maxCost ? null : new DiscoveredPath(distance);
	}
}
