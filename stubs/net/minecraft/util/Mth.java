// Stand-in for Minecraft 1.20.1: math helpers.
package net.minecraft.util;

public final class Mth {
	/** clamp an int. */
	public static int m_14045_(int value, int min, int max) {
		return Math.max(min, Math.min(max, value));
	}
}
