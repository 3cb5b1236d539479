/*
 * Checks TrainNotch's helpers: clamp holds notches within -7 to 5, labels read B, N or P, and
 * factorFromNotch gives 0.5 for both 2 and -2, and 1.75 for -7.
 */
package com.alsalix.createaddonrealtraincontroller;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class TrainNotchTest {
	@Test
	void notchesClampLabelAndScale() {
		assertEquals(-7, TrainNotch.clamp(-9));
		assertEquals(5, TrainNotch.clamp(6));
		assertEquals("B7", TrainNotch.label(-7));
		assertEquals("N", TrainNotch.label(0));
		assertEquals("P5", TrainNotch.label(5));
		assertEquals(0.5f, TrainNotch.factorFromNotch(2));
		assertEquals(0.5f, TrainNotch.factorFromNotch(-2));
		assertEquals(1.75f, TrainNotch.factorFromNotch(-7));
	}
}
