// Stand-in for Minecraft 1.20.1: a key binding.
package net.minecraft.client;

public class KeyMapping {
	public final String name;
	public final int key;
	public final String category;
	private boolean down;
	private int clickCount;

	public KeyMapping(String name, int key, String category) {
		this.name = name;
		this.key = key;
		this.category = category;
	}

	/** The game's key handler: each press counts a click. */
	public void setDown(boolean pressed) {
		if (pressed && !down) {
			clickCount++;
		}
		down = pressed;
	}

	/** isDown: held now. */
	public boolean m_90857_() {
		return down;
	}

	/** consumeClick: true once for each press not yet consumed. */
	public boolean m_90859_() {
		if (clickCount == 0) {
			return false;
		}
		clickCount--;
		return true;
	}
}
