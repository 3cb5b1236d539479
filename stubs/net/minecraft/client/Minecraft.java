// Stand-in for Minecraft 1.20.1: the game client of a single-player game.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();

	/** player, level and font; null while no world is loaded. */
	public LocalPlayer f_91074_;
	public ClientLevel f_91073_;
	public Font f_91062_ = new Font();
	/** The integrated server of this game, and the window's size. */
	public MinecraftServer server;
	public Screen screen;
	public int width = 427;
	public int height = 240;

	/** getInstance. */
	public static Minecraft m_91087_() {
		return INSTANCE;
	}

	/** setScreen: a new screen is initialised with the window's size; null closes. */
	public void m_91152_(Screen next) {
		screen = next;
		if (next != null) {
			next.init(f_91062_, width, height);
		}
	}
}
