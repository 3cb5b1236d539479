/*
 * Network message carrying the client's notch and cab direction. The client encodes it, the server
 * decodes it, and handle passes it to TrainNotchController on the server's work queue.
 */
package com.alsalix.createaddonrealtraincontroller;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public record TrainNotchPayload(int notch, boolean reverseCabDirection) {

	public static TrainNotchPayload decode(FriendlyByteBuf buffer) {
		// Fields are read in the order encode writes them: the int first, then the boolean.
		int notch = buffer.m_130242_();
		boolean reverseCabDirection = buffer.readBoolean();
		return new TrainNotchPayload(notch, reverseCabDirection);
	}

	public void encode(FriendlyByteBuf buffer) {
		buffer.m_130130_(notch);
		buffer.writeBoolean(reverseCabDirection);
	}

	public static void handle(TrainNotchPayload payload, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			// A packet with no sender player is dropped. The notch is clamped again later, in
			// updateControlState.
			if (context.getSender() != null) {
				TrainNotchController.updateControlState(context.getSender(), payload.notch(), payload.reverseCabDirection());
			}
		});
		context.setPacketHandled(true);
	}
}
