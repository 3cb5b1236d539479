// Stand-in for Minecraft 1.20.1: a level, on the client or on the server.
package net.minecraft.world.level;

public class Level {
	private final boolean clientSide;

	protected Level(boolean clientSide) {
		this.clientSide = clientSide;
	}

	/** isClientSide. */
	public boolean m_5776_() {
		return clientSide;
	}
}
