/*
 * Drives the train controls on the client. On each client tick it turns W/S key presses into a
 * notch from brake B7 to power P5, and sends each change to the server as a TrainNotchPayload.
 * Once a second it refreshes a cached distance to the nearest station. After the hotbar is drawn
 * it shows speed, notch and, when enabled, that distance. Both handlers first call
 * getActivelyControlledCarriage. Once the player stops controlling a carriage, the tick handler
 * resets the shared static state and sends notch 0 once.
 */
package com.alsalix.createaddonrealtraincontroller;

import com.simibubi.create.Create;
import com.simibubi.create.content.contraptions.AbstractContraptionEntity;
import com.simibubi.create.content.contraptions.Contraption;
import com.simibubi.create.content.contraptions.actors.trainControls.ControlsBlock;
import com.simibubi.create.content.contraptions.actors.trainControls.ControlsHandler;
import com.simibubi.create.content.trains.entity.CarriageContraptionEntity;
import com.simibubi.create.content.trains.entity.Train;
import com.simibubi.create.content.trains.graph.DiscoveredPath;
import com.simibubi.create.content.trains.station.GlobalStation;

import java.util.Locale;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = CreateLetsBecomeARealTrainController.MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ClientTrainNotchHandler {
    /**
     * Client-side copy of the notch. It is the value shown in the HUD and sent to the server, and
     * it is always kept clamped by TrainNotch.clamp.
     */
    private static int localNotch = 0;
    /**
     * Counts down the ticks until the next station lookup. Zero means the next tick does a lookup.
     */
    private static int stationDistanceRefreshCooldown = 0;
    /**
     * Null means no distance is known: the train is stopped, no station or path was found, or the
     * setting is off.
     */
    private static Double cachedStationDistance = null;
    /**
     * Key states from the previous tick, used for edge detection so that holding a key changes the
     * notch only once.
     */
    private static boolean wasNotchUpDown = false;
    private static boolean wasNotchDownDown = false;

    /**
     * Speeds at or below this magnitude count as stopped when picking the search direction.
     */
    private static final double MIN_ABS_SPEED = 1.0E-4;
    // Create speed is in block/tick internally; this converts to km/h for display
    private static final double BLOCKS_PER_TICK_TO_KMH = 20.0 * 3.6;
    /**
     * Upper bound passed to findPathTo, so the path search to a station is capped in length.
     */
    private static final double STATION_SEARCH_MAX_DISTANCE = 1_000_000.0;

    private ClientTrainNotchHandler() {
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Runs only once per tick, in the END phase.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91074_ == null || minecraft.f_91073_ == null) {
            return;
        }

        // Opens ModSettingsScreen each time OPEN_SETTINGS.m_90859_() reports true, looping until
        // it reports false.
        while (ClientTrainNotchKeyMappings.OPEN_SETTINGS.m_90859_()) {
            minecraft.m_91152_(new ModSettingsScreen());
        }

        CarriageContraptionEntity carriage = getActivelyControlledCarriage(minecraft);
        if (carriage == null) {
            // Sends 0 to the server only if the notch was non-zero, so leaving the controls causes
            // one packet instead of one per tick.
            if (localNotch != 0) {
                localNotch = 0;
                ModNetworking.sendToServer(new TrainNotchPayload(0, false));
            }
            stationDistanceRefreshCooldown = 0;
            cachedStationDistance = null;
            // Clearing the edge flags means a key still held when control resumes counts as a new
            // press on the first tick.
            wasNotchUpDown = false;
            wasNotchDownDown = false;
            return;
        }

        boolean reverseCabDirection = isReverseCabDirection(carriage);

        boolean notchUpDown = ClientTrainNotchKeyMappings.NOTCH_UP.m_90857_();
        // The notch moves only on the tick the key goes from up to down. At P5 another press
        // clamps 5+1 back to 5, but the packet is still sent.
        if (notchUpDown && !wasNotchUpDown) {
            localNotch = TrainNotch.clamp(localNotch + 1);
            ModNetworking.sendToServer(new TrainNotchPayload(localNotch, reverseCabDirection));
        }
        wasNotchUpDown = notchUpDown;

        boolean notchDownDown = ClientTrainNotchKeyMappings.NOTCH_DOWN.m_90857_();
        if (notchDownDown && !wasNotchDownDown) {
            localNotch = TrainNotch.clamp(localNotch - 1);
            ModNetworking.sendToServer(new TrainNotchPayload(localNotch, reverseCabDirection));
        }
        wasNotchDownDown = notchDownDown;

        if (ClientModSettings.shouldDisplayDistanceToNearestStation()) {
            // A lookup sets the cooldown to 20, the next 20 ticks count it down to 0, and the tick
            // after that looks up again, so the distance refreshes every 21 ticks.
            if (stationDistanceRefreshCooldown <= 0) {
                Train train = resolveTrain(minecraft, carriage);
                cachedStationDistance = findNearestStationDistance(train);
                stationDistanceRefreshCooldown = 20;
            } else {
                stationDistanceRefreshCooldown--;
            }
        } else {
            cachedStationDistance = null;
        }
    }

    @SubscribeEvent
    public static void onRenderGui(RenderGuiOverlayEvent.Post event) {
        // Draws only after the hotbar overlay, so the text is drawn once per frame rather than
        // once per overlay.
        if (!event.getOverlay().id().equals(VanillaGuiOverlay.HOTBAR.id())) {
            return;
        }

        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91074_ == null) {
            return;
        }

        CarriageContraptionEntity carriage = getActivelyControlledCarriage(minecraft);
        if (carriage == null) {
            return;
        }

        Train train = resolveTrain(minecraft, carriage);
        String speedText = "Speed: N/A";
        if (train != null) {
            // Example: |speed| 0.5 blocks/tick × 72 gives "Speed: 36.0 km/h".
            double speedKmh = Math.abs(train.speed) * BLOCKS_PER_TICK_TO_KMH;
            speedText = String.format(Locale.ROOT, "Speed: %.1f km/h", speedKmh);
        }

        // The lines sit 12 pixels apart, at y = 6, 18 and 30.
        event.getGuiGraphics().m_280614_(minecraft.f_91062_, Component.m_237113_(speedText), 6, 6, 0xFFFFFF, true);
        event.getGuiGraphics().m_280614_(minecraft.f_91062_, Component.m_237113_("Notch: " + TrainNotch.label(localNotch)), 6, 18, 0xFFFFFF, true);

        // Shows the cached value from the tick handler. No lookup runs during rendering.
        if (ClientModSettings.shouldDisplayDistanceToNearestStation() && cachedStationDistance != null) {
            String stationText = "Nearest station: " + formatDistance(cachedStationDistance);
            event.getGuiGraphics().m_280614_(minecraft.f_91062_, Component.m_237113_(stationText), 6, 30, 0xFFFFFF, true);
        }
    }

    private static Train resolveTrain(Minecraft minecraft, CarriageContraptionEntity carriage) {
        if (minecraft.f_91073_ == null || carriage.trainId == null) {
            return null;
        }
        // Looks the train up by the carriage's trainId in Create's client-side railway data. The
        // result is null if it is not known there.
        return Create.RAILWAYS.sided(minecraft.f_91073_).trains.get(carriage.trainId);
    }

    private static Double findNearestStationDistance(Train train) {
        if (train == null || train.navigation == null || train.graph == null) {
            return null;
        }

        // A stopped train has no direction to search in, so it gets no distance.
        Boolean backwards = resolveSearchDirectionBackwards(train);
        if (backwards == null) {
            return null;
        }

        GlobalStation station = train.navigation.findNearestApproachable(backwards);
        if (station == null) {
            return null;
        }

        DiscoveredPath path = train.navigation.findPathTo(station, STATION_SEARCH_MAX_DISTANCE);
        // Rejects missing paths and NaN, infinite or negative distances, so the HUD never shows
        // such values.
        if (path == null || !Double.isFinite(path.distance) || path.distance < 0) {
            return null;
        }
        return path.distance;
    }

    private static Boolean resolveSearchDirectionBackwards(Train train) {
        // The commanded targetSpeed comes before the actual speed. Example: targetSpeed 0 and
        // speed -0.2 give true (search backwards). If both are within 1e-4 of zero the result is
        // null.
        if (Math.abs(train.targetSpeed) > MIN_ABS_SPEED) {
            return train.targetSpeed < 0;
        }
        if (Math.abs(train.speed) > MIN_ABS_SPEED) {
            return train.speed < 0;
        }
        return null;
    }

    /**
     * Treats the value as metres. Examples: 0.5 gives "50 cm", 12.34 gives "12.3 m", 1500 gives
     * "1.50 km".
     */
    private static String formatDistance(double meters) {
        if (meters < 1.0) {
            return String.format(Locale.ROOT, "%.0f cm", meters * 100.0);
        }
        if (meters < 1000.0) {
            return String.format(Locale.ROOT, "%.1f m", meters);
        }
        return String.format(Locale.ROOT, "%.2f km", meters / 1000.0);
    }

    /**
     * Returns the carriage only when all of these hold: ControlsHandler's contraption is a
     * carriage, the player's m_20202_() is that same carriage, a controls position is set, and the
     * carriage's controlling player is this player's m_20148_().
     */
    private static CarriageContraptionEntity getActivelyControlledCarriage(Minecraft minecraft) {
        if (minecraft.f_91074_ == null) {
            return null;
        }

        AbstractContraptionEntity controlledContraption = ControlsHandler.getContraption();
        if (!(controlledContraption instanceof CarriageContraptionEntity carriage)) {
            return null;
        }

        if (minecraft.f_91074_.m_20202_() != carriage) {
            return null;
        }

        if (ControlsHandler.getControlsPos() == null) {
            return null;
        }

        Optional<UUID> controllingPlayer = carriage.getControllingPlayer();
        if (controllingPlayer.isEmpty() || !controllingPlayer.get().equals(minecraft.f_91074_.m_20148_())) {
            return null;
        }

        return carriage;
    }

    /**
     * Finds the controls block at ControlsHandler's position within the contraption. It returns
     * true when that block's ControlsBlock.f_54117_ value differs from m_122428_() of the
     * carriage's initial orientation. A missing position, contraption, block or property gives
     * false, meaning the forward direction.
     */
    private static boolean isReverseCabDirection(CarriageContraptionEntity carriage) {
        BlockPos controlsPos = ControlsHandler.getControlsPos();
        if (controlsPos == null) {
            return false;
        }

        Contraption contraption = carriage.getContraption();
        if (contraption == null) {
            return false;
        }

        StructureTemplate.StructureBlockInfo info = contraption.getBlocks().get(controlsPos);
        if (info == null || !info.f_74676_().m_61138_(ControlsBlock.f_54117_)) {
            return false;
        }

        Direction controlsFacing = info.f_74676_().m_61143_(ControlsBlock.f_54117_);
        Direction referenceFacing = carriage.getInitialOrientation().m_122428_();
        return !controlsFacing.equals(referenceFacing);
    }
}
