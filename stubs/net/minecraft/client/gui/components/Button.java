// Stand-in for Minecraft 1.20.1: a button that runs its OnPress on a click.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Button {
	public interface OnPress {
		void onPress(Button button);
	}

	public static class Builder {
		private final Component message;
		private final OnPress onPress;
		private int x, y, width, height;

		Builder(Component message, OnPress onPress) {
			this.message = message;
			this.onPress = onPress;
		}

		/** bounds. */
		public Builder m_252987_(int x, int y, int width, int height) {
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
			return this;
		}

		/** build. */
		public Button m_253136_() {
			return new Button(this);
		}
	}

	private final Builder built;
	private Component message;

	private Button(Builder built) {
		this.built = built;
		this.message = built.message;
	}

	/** builder. */
	public static Builder m_253074_(Component message, OnPress onPress) {
		return new Builder(message, onPress);
	}

	/** setMessage. */
	public void m_93666_(Component next) {
		message = next;
	}

	public void click() {
		built.onPress.onPress(this);
	}

	/**
	 * Draws only the bracketed message centred in its bounds; Minecraft's Button also draws its
	 * background and greys the text when inactive.
	 */
	public void render(GuiGraphics graphics, Font font) {
		graphics.m_280653_(font, Component.m_237113_("[" + message.getString() + "]"),
			built.x + built.width / 2, built.y + (built.height - 8) / 2, 0xFFFFFF);
	}
}
