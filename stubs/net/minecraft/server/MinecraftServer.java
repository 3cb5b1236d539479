// Stand-in for Minecraft 1.20.1: a game server.
package net.minecraft.server;

import net.minecraft.server.players.PlayerList;

public class MinecraftServer {
	private final PlayerList playerList = new PlayerList();

	/** getPlayerList. */
	public PlayerList m_6846_() {
		return playerList;
	}
}
