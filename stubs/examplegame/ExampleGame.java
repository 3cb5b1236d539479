// Stand-in host: an example single-player game that loads the mod as Forge does, on the stand-ins of stubs/, driven by typed lines.
package examplegame;

import com.simibubi.create.Create;
import com.simibubi.create.content.contraptions.Contraption;
import com.simibubi.create.content.contraptions.actors.trainControls.ControlsBlock;
import com.simibubi.create.content.contraptions.actors.trainControls.ControlsHandler;
import com.simibubi.create.content.trains.entity.Carriage;
import com.simibubi.create.content.trains.entity.CarriageContraptionEntity;
import com.simibubi.create.content.trains.entity.Train;
import com.simibubi.create.content.trains.graph.TrackGraph;
import com.simibubi.create.content.trains.station.GlobalStation;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Stream;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class ExampleGame {
	private static final String MOD_PACKAGE = "com.alsalix.createaddonrealtraincontroller";
	private static final String USAGE = "commands: sit | sit back | leave | w | s | p | tick N | click N | station D";
	private static final BlockPos FRONT_CONTROLS = new BlockPos(0, 1, 0);
	private static final BlockPos REAR_CONTROLS = new BlockPos(0, 1, 4);

	private final List<Method> modBus = new ArrayList<>();
	private final List<Method> forgeBus = new ArrayList<>();
	public final List<KeyMapping> keyMappings = new ArrayList<>();
	public final MinecraftServer server = new MinecraftServer();
	public final ServerLevel serverLevel = new ServerLevel(server);
	public final ClientLevel clientLevel = new ClientLevel();
	public final ServerPlayer serverPlayer = new ServerPlayer();
	public final LocalPlayer localPlayer = new LocalPlayer();
	public final Train train = new Train(1.0f, 0.02f);
	public final CarriageContraptionEntity carriage = new CarriageContraptionEntity();

	public ExampleGame() throws Exception {
		loadMod();
		setScene();
	}

	/** Constructs the @Mod class, subscribes the client's @Mod.EventBusSubscriber classes, registers the keys. */
	private void loadMod() throws Exception {
		String folder = MOD_PACKAGE.replace('.', '/');
		ClassLoader loader = ExampleGame.class.getClassLoader();
		List<Class<?>> modClasses = new ArrayList<>();
		// Only class files directly in the mod's package directory are found, with no subpackages,
		// and every subscriber there is taken whatever modid it names, unlike Forge, which scans
		// the whole mod file and matches each subscriber's modid.
		for (URL classes : Collections.list(loader.getResources(folder))) {
			try (Stream<Path> files = Files.list(Path.of(classes.toURI()))) {
				for (Path file : (Iterable<Path>) files::iterator) {
					String name = file.getFileName().toString();
					if (name.endsWith(".class")) {
						modClasses.add(Class.forName(MOD_PACKAGE + "." + name.replace(".class", ""), false, loader));
					}
				}
			}
		}
		for (Class<?> type : modClasses) {
			if (type.isAnnotationPresent(Mod.class)) {
				type.getDeclaredConstructor().newInstance();
			}
		}
		for (Class<?> type : modClasses) {
			Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
			if (subscriber == null || !Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
				continue;
			}
			for (Method method : type.getMethods()) {
				if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())) {
					(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : forgeBus).add(method);
				}
			}
		}
		post(modBus, new RegisterKeyMappingsEvent(keyMappings));
	}

	/** Hands the event to each subscriber on that bus whose parameter takes it. */
	private static void post(List<Method> bus, Object event) {
		// Subscribers run in the order their classes were listed, and EventPriority and
		// cancellation are ignored, unlike Forge's buses.
		for (Method method : bus) {
			if (method.getParameterTypes()[0].isInstance(event)) {
				try {
					method.invoke(null, event);
				} catch (InvocationTargetException e) {
					throw new IllegalStateException(method + " failed", e.getCause());
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}

	/** Both players, one train of one carriage at position 0, with front and rear controls. */
	private void setScene() {
		// The overworld and the nether, as a server ticks each of its levels.
		Collections.addAll(server.levels, serverLevel, new ServerLevel(server));
		serverPlayer.level = serverLevel;
		server.m_6846_().players.add(serverPlayer);
		localPlayer.uuid = serverPlayer.uuid;
		localPlayer.level = clientLevel;
		Minecraft minecraft = Minecraft.m_91087_();
		minecraft.server = server;
		minecraft.f_91074_ = localPlayer;
		minecraft.f_91073_ = clientLevel;
		minecraft.m_91152_(null);

		Carriage trainCarriage = new Carriage();
		trainCarriage.train = train;
		trainCarriage.entity = carriage;
		train.carriages.add(trainCarriage);
		train.graph = new TrackGraph();
		carriage.carriage = trainCarriage;
		carriage.trainId = train.id;
		carriage.level = serverLevel;
		carriage.contraption = new Contraption();
		// The mod reads the initial orientation turned counter-clockwise as forward.
		Direction forward = carriage.getInitialOrientation().m_122428_();
		placeControls(FRONT_CONTROLS, forward);
		placeControls(REAR_CONTROLS, forward.m_122428_().m_122428_());
		Create.RAILWAYS.trains.clear();
		Create.RAILWAYS.trains.put(train.id, train);
		ControlsHandler.setControlling(null, null);
	}

	private void placeControls(BlockPos pos, Direction facing) {
		BlockState state = new BlockState(Map.of(ControlsBlock.f_54117_, facing));
		carriage.contraption.getBlocks().put(pos, new StructureTemplate.StructureBlockInfo(state));
	}

	public void command(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			switch (words[0]) {
				case "sit" -> sit(words.length > 1 && words[1].equals("back") ? REAR_CONTROLS : FRONT_CONTROLS);
				case "leave" -> {
					carriage.controllingPlayer = null;
					ControlsHandler.setControlling(null, null);
				}
				case "w", "s", "p" -> tap(words[0]);
				case "tick" -> tick(Integer.parseInt(words[1]));
				case "click" -> Minecraft.m_91087_().screen.buttons.get(Integer.parseInt(words[1])).click();
				case "station" -> train.graph.stations.add(new GlobalStation(train.position + Double.parseDouble(words[1])));
				default -> System.out.println(USAGE);
			}
		} catch (NumberFormatException | IndexOutOfBoundsException | NullPointerException e) {
			System.out.println(USAGE);
		}
	}

	private void sit(BlockPos controls) {
		serverPlayer.vehicle = carriage;
		localPlayer.vehicle = carriage;
		carriage.controllingPlayer = serverPlayer.m_20148_();
		ControlsHandler.setControlling(carriage, controls);
	}

	/** Down for one tick, then up for one. A letter's GLFW key code is its upper-case character code. */
	private void tap(String letter) {
		int key = Character.toUpperCase(letter.charAt(0));
		for (KeyMapping mapping : keyMappings) {
			if (mapping.key == key) {
				mapping.setDown(true);
				tick(1);
				mapping.setDown(false);
				tick(1);
			}
		}
	}

	public void tick(int count) {
		for (int i = 0; i < count; i++) {
			// Server and client ticks run one after another on this thread, each server level and
			// then the client level, after which trains move by their speed; in a real game the
			// integrated server ticks on its own thread.
			for (Level level : Stream.concat(server.levels.stream(), Stream.of(clientLevel)).toList()) {
				post(forgeBus, new TickEvent.LevelTickEvent(TickEvent.Phase.START, level));
				post(forgeBus, new TickEvent.LevelTickEvent(TickEvent.Phase.END, level));
			}
			Create.RAILWAYS.trains.values().forEach(t -> t.position += t.speed);
			post(forgeBus, new TickEvent.ClientTickEvent(TickEvent.Phase.START));
			post(forgeBus, new TickEvent.ClientTickEvent(TickEvent.Phase.END));
		}
	}

	/** One frame: each HUD layer in turn, then the open screen; returns what was drawn. */
	public List<String> frame() {
		GuiGraphics graphics = new GuiGraphics();
		for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values()) {
			// Only the Post event is fired for each layer, with no Pre, unlike Forge, which also
			// fires RenderGuiOverlayEvent.Pre before each layer.
			post(forgeBus, new RenderGuiOverlayEvent.Post(new NamedGuiOverlay(overlay.id()), graphics));
		}
		if (Minecraft.m_91087_().screen != null) {
			Minecraft.m_91087_().screen.m_88315_(graphics, 0, 0, 0);
		}
		return graphics.drawn;
	}

	public static void main(String[] args) throws Exception {
		ExampleGame game = new ExampleGame();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			if (line.isBlank()) {
				continue;
			}
			System.out.println("> " + line);
			game.command(line);
			game.frame().forEach(drawn -> System.out.println("  " + drawn));
			System.out.printf(Locale.ROOT, "  server train: speed %.4f, targetSpeed %.4f, manualTick %s%n",
				game.train.speed, game.train.targetSpeed, game.train.manualTick);
		}
	}
}
