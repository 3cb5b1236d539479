// Stand-in for Forge 47: the tick events, at the START and END of each tick.
package net.minecraftforge.event;

import net.minecraft.world.level.Level;

public class TickEvent {
	public enum Phase { START, END }

	public final Phase phase;

	protected TickEvent(Phase phase) {
		this.phase = phase;
	}

	public static class ClientTickEvent extends TickEvent {
		public ClientTickEvent(Phase phase) {
			super(phase);
		}
	}

	public static class LevelTickEvent extends TickEvent {
		public final Level level;

		public LevelTickEvent(Phase phase, Level level) {
			super(phase);
			this.level = level;
		}
	}
}
