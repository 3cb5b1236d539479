// Stand-in for Create 6: the mod's entry, with the railways of the game.
package com.simibubi.create;

import com.simibubi.create.content.trains.GlobalRailwayManager;

public class Create {
	public static final GlobalRailwayManager RAILWAYS = new GlobalRailwayManager();
}
