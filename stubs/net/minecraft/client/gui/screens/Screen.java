// Stand-in for Minecraft 1.20.1: a screen with buttons.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class Screen {
	public final List<Button> buttons = new ArrayList<>();
	/** title, font, width, height. */
	protected final Component f_96539_;
	protected Font f_96547_;
	protected int f_96543_;
	protected int f_96544_;

	protected Screen(Component title) {
		f_96539_ = title;
	}

	/** What Minecraft.m_91152_ does with a new screen. */
	public void init(Font font, int width, int height) {
		f_96547_ = font;
		f_96543_ = width;
		f_96544_ = height;
		buttons.clear();
		m_7856_();
	}

	/** init: adds the widgets. */
	protected void m_7856_() {
	}

	/** addRenderableWidget. */
	protected <T extends Button> T m_142416_(T widget) {
		buttons.add(widget);
		return widget;
	}

	/** onClose. */
	public void m_7379_() {
		Minecraft.m_91087_().m_91152_(null);
	}

	/** render: draws each widget. */
	public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		for (Button button : buttons) {
			button.render(graphics, f_96547_);
		}
	}

	/** renderBackground: the stand-in has no background to draw. */
	public void m_280273_(GuiGraphics graphics) {
	}
}
