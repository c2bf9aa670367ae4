// Stand-in, not the real Minecraft.
package net.minecraft.world.item;

import java.util.*;

public class ItemCooldowns {
	/** The ticks of the last cooldown given to each item; the stand-in does not count them down. */
	public final Map<Item, Integer> cooldowns = new HashMap<>();

	public void m_41524_(Item item, int ticks) {
		cooldowns.put(item, ticks);
	}
}
