// Stand-in for Create 6: the client's record of what the local player is controlling.
package com.simibubi.create.content.contraptions.actors.trainControls;

import com.simibubi.create.content.contraptions.AbstractContraptionEntity;
import net.minecraft.core.BlockPos;

public class ControlsHandler {
	private static AbstractContraptionEntity contraption;
	private static BlockPos controlsPos;

	/** The player takes the controls at that block; null, null lets go. */
	public static void setControlling(AbstractContraptionEntity entity, BlockPos pos) {
		contraption = entity;
		controlsPos = pos;
	}

	public static AbstractContraptionEntity getContraption() {
		return contraption;
	}

	public static BlockPos getControlsPos() {
		return controlsPos;
	}
}
