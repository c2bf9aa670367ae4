// Stand-in, not the real Minecraft.
package net.minecraft.client;

import javax.annotation.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	@Nullable
	public Level level;
	@Nullable
	public Player player;

	public static Minecraft getInstance() {
		return INSTANCE;
	}
}
