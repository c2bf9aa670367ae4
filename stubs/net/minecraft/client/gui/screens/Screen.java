// Stand-in, not the real Minecraft.
package net.minecraft.client.gui.screens;

public class Screen {
	/** Set by the host: the stand-in has no keyboard. */
	public static boolean shiftDown;

	public static boolean hasShiftDown() {
		return shiftDown;
	}
}
