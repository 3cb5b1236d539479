// Stand-in for Create 6: the trains by id, one map for both sides of one game.
package com.simibubi.create.content.trains;

import com.simibubi.create.content.trains.entity.Train;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.world.level.Level;

public class GlobalRailwayManager {
	public final Map<UUID, Train> trains = new HashMap<>();

	public GlobalRailwayManager sided(Level level) {
		return this;
	}
}
