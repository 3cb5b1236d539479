// Stand-in for Forge 47: a channel between the client and the integrated server of one game.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
	private record Codec<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
			BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
	}

	private final Map<Integer, Codec<?>> codecs = new HashMap<>();
	private final Map<Class<?>, Integer> ids = new HashMap<>();

	public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
			Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
		codecs.put(id, new Codec<>(encoder, decoder, handler));
		ids.put(type, id);
	}

	/** Writes the id and the message, reads them back, and hands the message to the server's handler. */
	@SuppressWarnings("unchecked")
	public <M> void sendToServer(M message) {
		Integer id = ids.get(message.getClass());
		if (id == null) {
			throw new IllegalArgumentException("Unregistered message " + message.getClass());
		}
		FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
		buffer.m_130130_(id);
		((Codec<M>) codecs.get(id)).encoder.accept(message, buffer);

		// Unlike Forge, the message is read back and handled at once in this thread, with the
		// integrated server's copy of the local player as sender, or null without either.
		Codec<Object> codec = (Codec<Object>) codecs.get(buffer.m_130242_());
		Object received = codec.decoder.apply(buffer);
		Minecraft minecraft = Minecraft.m_91087_();
		ServerPlayer sender = minecraft.server == null || minecraft.f_91074_ == null ? null
			: minecraft.server.m_6846_().m_11259_(minecraft.f_91074_.m_20148_());
		NetworkEvent.Context context = new NetworkEvent.Context(sender);
		codec.handler.accept(received, () -> context);
	}
}
