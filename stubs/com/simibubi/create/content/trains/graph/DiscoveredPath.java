// Stand-in for Create 6: a path found to a station.
package com.simibubi.create.content.trains.graph;

public class DiscoveredPath {
	public final double distance;

	public DiscoveredPath(double distance) {
		this.distance = distance;
	}
}
