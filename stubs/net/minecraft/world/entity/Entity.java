// Stand-in for Minecraft 1.20.1: an entity with an id, a level and the entity it rides.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.world.level.Level;

public class Entity {
	public UUID uuid = UUID.randomUUID();
	public Level level;
	public Entity vehicle;

	/** getUUID. */
	public UUID m_20148_() {
		return uuid;
	}

	/** getVehicle: the entity ridden, or null. */
	public Entity m_20202_() {
		return vehicle;
	}

	/** level(). */
	public Level m_9236_() {
		return level;
	}
}
