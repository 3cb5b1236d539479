// Stand-in for Create 6: the train controls block.
package com.simibubi.create.content.contraptions.actors.trainControls;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.Property;

public class ControlsBlock {
	/** FACING. */
	public static final Property<Direction> f_54117_ = new Property<>("facing");
}
