// Stand-in for Minecraft 1.20.1: a game server.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;

public class MinecraftServer {
	private final PlayerList playerList = new PlayerList();
	/** Its levels, the overworld first; each one ticks on every server tick. */
	public final List<ServerLevel> levels = new ArrayList<>();

	/** getPlayerList. */
	public PlayerList m_6846_() {
		return playerList;
	}

	/** overworld. */
	public ServerLevel m_129783_() {
		return levels.get(0);
	}
}
