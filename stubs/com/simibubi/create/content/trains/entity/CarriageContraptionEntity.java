// Stand-in for Create 6: a carriage in the world, and the player at its controls.
package com.simibubi.create.content.trains.entity;

import com.simibubi.create.content.contraptions.AbstractContraptionEntity;
import java.util.Optional;
import java.util.UUID;
import net.minecraft.core.Direction;

public class CarriageContraptionEntity extends AbstractContraptionEntity {
	public Carriage carriage;
	public UUID trainId;
	public UUID controllingPlayer;
	public Direction initialOrientation = Direction.NORTH;

	public Carriage getCarriage() {
		return carriage;
	}

	public Optional<UUID> getControllingPlayer() {
		return Optional.ofNullable(controllingPlayer);
	}

	public Direction getInitialOrientation() {
		return initialOrientation;
	}
}
