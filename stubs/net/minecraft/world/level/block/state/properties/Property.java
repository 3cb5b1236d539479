// Stand-in for Minecraft 1.20.1: a block property.
package net.minecraft.world.level.block.state.properties;

public class Property<T> {
	public final String name;

	public Property(String name) {
		this.name = name;
	}
}
