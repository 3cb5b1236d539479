// Stand-in for Create 6: an entity that carries a contraption.
package com.simibubi.create.content.contraptions;

import net.minecraft.world.entity.Entity;

public class AbstractContraptionEntity extends Entity {
	public Contraption contraption;

	public Contraption getContraption() {
		return contraption;
	}
}
