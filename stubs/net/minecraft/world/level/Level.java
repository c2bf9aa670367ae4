// Stand-in, not the real Minecraft.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;
import javax.annotation.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public class Level implements LevelAccessor {
	public record Effect(Object type, double x, double y, double z) {
	}

	/** The stand-in's renderer and sound engine: what was shown and played, in order. */
	public final List<Effect> effects = new ArrayList<>();
	public final List<Entity> entities = new ArrayList<>();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final RecipeManager recipeManager = new RecipeManager();
	private final boolean isClientSide;

	public Level(boolean isClientSide) {
		this.isClientSide = isClientSide;
	}

	public boolean m_5776_() {
		return isClientSide;
	}

	@Override
	public BlockState m_8055_(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
	}

	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		BlockState old = blocks.put(pos, state);
		if (!isClientSide && old != state)
			state.getBlock().onPlace(state, this, pos, old == null ? Blocks.AIR.defaultBlockState() : old, false);
		return true;
	}

	/**
	 * Scheduled ticks are dropped in this stub, so Block.tick never runs from here; Minecraft
	 * queues them to fire after the delay.
	 */
	public void scheduleTick(BlockPos pos, Block block, int delay) {
	}

	public boolean addFreshEntity(Entity entity) {
		return entities.add(entity);
	}

	public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
		return m_6443_(type, box, entity -> true);
	}

	@Override
	public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
		return entities.stream().filter(type::isInstance).map(type::cast).filter(entity -> entity.getBoundingBox().intersects(box) && filter.test(entity)).toList();
	}

	@Override
	public void m_7106_(ParticleType<?> type, double x, double y, double z, double dx, double dy, double dz) {
		// Particles are recorded on both sides here, unlike Minecraft, where this call on a server
		// level shows nothing.
		effects.add(new Effect(type, x, y, z));
	}

	public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		effects.add(new Effect(sound, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5));
	}

	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean delayed) {
		effects.add(new Effect(sound, x, y, z));
	}

	public RecipeManager getRecipeManager() {
		return recipeManager;
	}
}
