// Stand-in for Create 6: a carriage of a train.
package com.simibubi.create.content.trains.entity;

public class Carriage {
	public Train train;
	/** Its entity while loaded, or null. */
	public CarriageContraptionEntity entity;

	public CarriageContraptionEntity anyAvailableEntity() {
		return entity;
	}
}
