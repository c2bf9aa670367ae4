// Stand-in, not the real Minecraft.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class ServerLevel extends Level {
	private record ScheduledTick(Block block, long due) {
	}

	private final Map<BlockPos, ScheduledTick> blockTicks = new LinkedHashMap<>();
	private long gameTime;

	public ServerLevel() {
		super(false);
	}

	@Override
	public void scheduleTick(BlockPos pos, Block block, int delay) {
		blockTicks.putIfAbsent(pos, new ScheduledTick(block, gameTime + delay));
	}

	/** One game tick: the block ticks that are due, then the use tick of each item in use. */
	public void tick() {
		gameTime++;
		List<BlockPos> due = blockTicks.entrySet().stream().filter(entry -> entry.getValue().due() <= gameTime).map(Map.Entry::getKey).toList();
		for (BlockPos pos : due) {
			Block block = blockTicks.remove(pos).block();
			BlockState state = m_8055_(pos);
			if (state.getBlock() == block)
				block.tick(state, this, pos, RandomSource.m_216327_());
		}
		// Entities only advance item use here, not a full Minecraft entity tick.
		for (Entity entity : List.copyOf(entities))
			if (entity instanceof LivingEntity living)
				living.updatingUsingItem();
	}

	/**
	 * Always returns 1, where Minecraft returns how many players were sent the particles.
	 */
	public int m_8767_(ParticleType<?> type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		effects.add(new Effect(type, x, y, z));
		return 1;
	}
}
