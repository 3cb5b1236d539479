// Stand-in for Minecraft 1.20.1: draws nothing, but keeps each text drawn and where.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;

public class GuiGraphics {
	public final List<String> drawn = new ArrayList<>();

	/** drawString. */
	public int m_280614_(Font font, Component text, int x, int y, int colour, boolean shadow) {
		drawn.add("(" + x + ", " + y + ") " + text.getString());
		return x;
	}

	/** drawCenteredString: x is the centre. */
	public void m_280653_(Font font, Component text, int x, int y, int colour) {
		drawn.add("(" + x + ", " + y + ") centred: " + text.getString());
	}
}
