// Stand-in for Create 6: a station, at its position along the track.
package com.simibubi.create.content.trains.station;

public class GlobalStation {
	public final double position;

	public GlobalStation(double position) {
		this.position = position;
	}
}
