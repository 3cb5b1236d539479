/*
 * Declares the three client key bindings, notch up (W), notch down (S) and open settings (P),
 * under one shared category. It registers them on the MOD event bus when RegisterKeyMappingsEvent
 * fires. They are package-private so ClientTrainNotchHandler can poll them each tick.
 */
package com.alsalix.createaddonrealtraincontroller;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = CreateLetsBecomeARealTrainController.MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ClientTrainNotchKeyMappings {
	/**
	 * Translation key for the group these bindings appear under in the controls menu.
	 */
	private static final String CATEGORY = "key.categories.createletsbecomearealtraincontroller";

	static final KeyMapping NOTCH_UP = new KeyMapping("key.createletsbecomearealtraincontroller.notch_up",
		GLFW.GLFW_KEY_W,
		CATEGORY);
	static final KeyMapping NOTCH_DOWN = new KeyMapping("key.createletsbecomearealtraincontroller.notch_down",
		GLFW.GLFW_KEY_S,
		CATEGORY);
	static final KeyMapping OPEN_SETTINGS = new KeyMapping("key.createletsbecomearealtraincontroller.open_settings",
		GLFW.GLFW_KEY_P,
		CATEGORY);

	private ClientTrainNotchKeyMappings() {
	}

	/**
	 * Each binding must be registered here, or players cannot rebind it.
	 */
	@SubscribeEvent
	public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(NOTCH_UP);
		event.register(NOTCH_DOWN);
		event.register(OPEN_SETTINGS);
	}
}
