// Stand-in for Forge 47: the game's own HUD layers, in drawing order.
package net.minecraftforge.client.gui.overlay;

import java.util.Locale;
import net.minecraft.resources.ResourceLocation;

public enum VanillaGuiOverlay {
	VIGNETTE, HOTBAR, CROSSHAIR, PLAYER_HEALTH, EXPERIENCE_BAR, CHAT_PANEL;

	public ResourceLocation id() {
		return new ResourceLocation("minecraft", name().toLowerCase(Locale.ROOT));
	}
}
