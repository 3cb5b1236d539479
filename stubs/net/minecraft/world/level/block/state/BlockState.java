// Stand-in for Minecraft 1.20.1: a block state, its property values.
package net.minecraft.world.level.block.state;

import java.util.Map;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockState {
	private final Map<Property<?>, Object> values;

	/**
	 * Only a property map here; game states also carry their block.
	 */
	public BlockState(Map<Property<?>, Object> values) {
		this.values = values;
	}

	/** hasProperty. */
	public boolean m_61138_(Property<?> property) {
		return values.containsKey(property);
	}

	/** getValue. */
	@SuppressWarnings("unchecked")
	public <T> T m_61143_(Property<T> property) {
		if (!m_61138_(property)) {
			throw new IllegalArgumentException("No property " + property.name + " in this state");
		}
		return (T) values.get(property);
	}
}
