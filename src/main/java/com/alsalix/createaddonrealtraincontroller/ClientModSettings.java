/*
 * Keeps one client-side flag, whether to show the distance to the nearest station, in a properties
 * file in the Forge config directory. The file is read once, when the class is first used. Each
 * change through the setter rewrites the file. Read and write errors are swallowed, so the flag
 * falls back to false or simply stays only in memory.
 */
package com.alsalix.createaddonrealtraincontroller;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.minecraftforge.fml.loading.FMLPaths;

public final class ClientModSettings {
    private static final String KEY_DISPLAY_DISTANCE = "displayDistanceToNearestStation";
    private static final Path SETTINGS_PATH = FMLPaths.CONFIGDIR.get()
        .resolve("createletsbecomearealtraincontroller-client.properties");

    /**
     * Stays false until load runs, and stays false if the file is missing, unreadable or holds
     * anything other than "true" (ignoring case).
     */
    private static boolean displayDistanceToNearestStation = false;

    static {
        load();
    }

    private ClientModSettings() {
    }

    public static boolean shouldDisplayDistanceToNearestStation() {
        return displayDistanceToNearestStation;
    }

    public static void setDisplayDistanceToNearestStation(boolean enabled) {
        // Returning early when the value is unchanged skips a needless rewrite of the file.
        if (displayDistanceToNearestStation == enabled) {
            return;
        }
        displayDistanceToNearestStation = enabled;
        save();
    }

    private static void load() {
        Properties props = new Properties();

        if (Files.exists(SETTINGS_PATH)) {
            try (InputStream in = Files.newInputStream(SETTINGS_PATH)) {
                props.load(in);
            } catch (IOException ignored) {
                // On a read error the field keeps its prior value, false at class load, rather
                // than taking the parsed default.
                return;
            }
        }

        displayDistanceToNearestStation = Boolean.parseBoolean(props.getProperty(KEY_DISPLAY_DISTANCE, "false"));
    }

    private static void save() {
        Properties props = new Properties();
        props.setProperty(KEY_DISPLAY_DISTANCE, Boolean.toString(displayDistanceToNearestStation));

        try {
            // Creates the config directory if it is absent, so the first save on a fresh setup
            // does not fail.
            Files.createDirectories(SETTINGS_PATH.getParent());
            try (OutputStream out = Files.newOutputStream(SETTINGS_PATH)) {
                props.store(out, "Create train controller client settings");
            }
        } catch (IOException ignored) {
        }
    }
}
