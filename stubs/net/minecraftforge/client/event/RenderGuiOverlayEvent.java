// Stand-in for Forge 47: posted around each HUD layer drawn.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;

public class RenderGuiOverlayEvent {
	private final NamedGuiOverlay overlay;
	private final GuiGraphics graphics;

	/**
	 * Unlike Forge's, holds no window or partial tick.
	 */
	protected RenderGuiOverlayEvent(NamedGuiOverlay overlay, GuiGraphics graphics) {
		this.overlay = overlay;
		this.graphics = graphics;
	}

	public NamedGuiOverlay getOverlay() {
		return overlay;
	}

	public GuiGraphics getGuiGraphics() {
		return graphics;
	}

	/** After the layer is drawn. */
	public static class Post extends RenderGuiOverlayEvent {
		public Post(NamedGuiOverlay overlay, GuiGraphics graphics) {
			super(overlay, graphics);
		}
	}
}
