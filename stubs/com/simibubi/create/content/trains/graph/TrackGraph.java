// Stand-in for Create 6: a track network, here one straight line with its stations.
package com.simibubi.create.content.trains.graph;

import com.simibubi.create.content.trains.station.GlobalStation;
import java.util.ArrayList;
import java.util.List;

public class TrackGraph {
	public final List<GlobalStation> stations = new ArrayList<>();
}
