package com.alsalix.createaddonrealtraincontroller;

import net.minecraft.util.Mth;

/**
 * Locomotive notch semantics shared across client and server code.
 *
 * Negative values represent braking (B), 0 is neutral (N), and positive values
 * represent power (P).
 */
public final class TrainNotch {
    /**
     * Valid notches run from B7 (-7) to P5 (5).
     */
    public static final int MAX_POWER_NOTCH = 5;
    public static final int MAX_BRAKE_NOTCH = 7;
    /**
     * Notch 4 in either direction gives exactly the train's base acceleration.
     */
    public static final int BASELINE_NOTCH = 4;

    private TrainNotch() {
    }

    public static int clamp(int notch) {
        return Mth.m_14045_(notch, -MAX_BRAKE_NOTCH, MAX_POWER_NOTCH);
    }

    public static String label(int notch) {
        if (notch > 0) {
            return "P" + notch;
        }
        if (notch < 0) {
            return "B" + (-notch);
        }
        return "N";
    }

    public static float factorFromNotch(int notch) {
        // The sign is dropped: P2 and B2 both give 0.5, and B7 gives 1.75.
        return Math.abs(notch) / (float) BASELINE_NOTCH;
    }
}
