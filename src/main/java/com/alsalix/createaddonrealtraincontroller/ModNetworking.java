/*
 * Owns the single network channel "main" and registers TrainNotchPayload on it. The client sends
 * notch updates to the server through sendToServer.
 */
package com.alsalix.createaddonrealtraincontroller;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public final class ModNetworking {
	/**
	 * Both acceptance checks require the other side to report exactly "1", so a peer with a
	 * different value is rejected.
	 */
	private static final String PROTOCOL_VERSION = "1";
	private static int nextMessageId = 0;

	private static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
		new ResourceLocation(CreateLetsBecomeARealTrainController.MOD_ID, "main"),
		() -> PROTOCOL_VERSION,
		PROTOCOL_VERSION::equals,
		PROTOCOL_VERSION::equals
	);

	private ModNetworking() {
	}

	public static void register() {
		// Message ids come from a counter, so the order of registration fixes each id.
		// TrainNotchPayload gets 0.
		CHANNEL.registerMessage(nextMessageId++, TrainNotchPayload.class,
			TrainNotchPayload::encode,
			TrainNotchPayload::decode,
			TrainNotchPayload::handle);
	}

	public static void sendToServer(TrainNotchPayload payload) {
		CHANNEL.sendToServer(payload);
	}
}
