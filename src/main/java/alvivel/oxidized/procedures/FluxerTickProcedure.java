/*
 * Runs per tick for a magnetic block. It does nothing unless the block's integer property
 * "blockstate" exceeds 1. When it does, it finds which way the block faces and searches a cubic
 * area that starts beside the block and extends along that direction for the configured
 * LDS_FLUXER_DISTANCE. Item entities, entities with the forge:oxidized/magnetic tag and players
 * whose slot item matches LODED_BOOTS get a fixed velocity step toward the block centre when the
 * state is 2, or away from it for higher values. Each affected entity also gets a
 * polarity-coloured particle burst.
 */
package alvivel.oxidized.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import alvivel.oxidized.configuration.OxidizedConfiguration;
import alvivel.oxidized.init.AlvivelOxidizedModItems;
import alvivel.oxidized.init.AlvivelOxidizedModParticleTypes;

public class FluxerTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, BlockState blockstate) {
		Direction facing = Direction.NORTH;
		ItemStack loded_boots = ItemStack.f_41583_;

		double hitbox_length = 0;
		double force = 0;
		double distance = 0;
		double dx = 0;
		double dy = 0;
		double dz = 0;
		double polarity = 0;
		// A block without an integer "blockstate" property reads as -1, and values 0 and 1 also
		// fail the test, so all of these leave the area untouched.
		if ((blockstate.m_60734_().m_49965_().m_61081_("blockstate") instanceof IntegerProperty _getip ? blockstate.m_61143_(_getip) : -1) > 1) {
			// The direction comes from the block's own "facing" property if present, otherwise
			// from either of two axis properties mapped to their positive direction, and otherwise
			// defaults to NORTH.
			facing = (new Object() {
				public Direction getDirection(BlockPos pos) {
					BlockState _bs = world.m_8055_(pos);
					Property<?> property = _bs.m_60734_().m_49965_().m_61081_("facing");
					if (property != null && _bs.m_61143_(property) instanceof Direction _dir)
						return _dir;
					else if (_bs.m_61138_(BlockStateProperties.f_61365_))
						return Direction.m_122387_(_bs.m_61143_(BlockStateProperties.f_61365_), Direction.AxisDirection.POSITIVE);
					else if (_bs.m_61138_(BlockStateProperties.f_61364_))
						return Direction.m_122387_(_bs.m_61143_(BlockStateProperties.f_61364_), Direction.AxisDirection.POSITIVE);
					return Direction.NORTH;
				}
			}.getDirection(BlockPos.m_274561_(x, y, z)));
			// This stack exists only so its item can be compared against the player's slot item.
			loded_boots = new ItemStack(AlvivelOxidizedModItems.LODED_BOOTS.get());
			hitbox_length = OxidizedConfiguration.LDS_FLUXER_DISTANCE.get();
			{
				// The centre sits half the length plus one block out along the facing; with facing
				// east and length 8, the centre x is x+5. Inflating by (8+1)/2=4.5 then spans
				// x+0.5 to x+9.5 along the facing and 4.5 either way on the other axes.
				final Vec3 _center = new Vec3(
						(x + facing.m_122429_() * ((hitbox_length) / 2) + facing.m_122429_()),
						(y + facing.m_122430_() * ((hitbox_length) / 2) + facing.m_122430_()),
						(z + facing.m_122431_() * ((hitbox_length) / 2) + facing.m_122431_()));
				// Sorting by distance does not change the outcome, since each entity is handled on
				// its own.
				List<Entity> _entfound = world
						.m_6443_(Entity.class,
								new AABB(_center, _center).m_82400_(((hitbox_length + 1) / 2)), e -> true)
						.stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center)))
						.toList();
				for (Entity entityiterator : _entfound) {
					if (entityiterator instanceof ItemEntity || ((entityiterator.m_6095_()).m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("forge:oxidized/magnetic"))))
							|| entityiterator instanceof Player && ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)).m_41720_() == loded_boots.m_41720_()) {
						// blockstate 2 pulls entities toward the block, otherwise they are pushed away
						if ((blockstate.m_60734_().m_49965_().m_61081_("blockstate") instanceof IntegerProperty _getip ? blockstate.m_61143_(_getip) : -1) == 2) {
							polarity = 1;
						} else {
							polarity = -1;
						}
						// The offset points from the entity's position to the block centre at +0.5
						// on every axis.
						dx = x + 0.5 - entityiterator.m_20185_();
						dy = y + 0.5 - entityiterator.m_20186_();
						dz = z + 0.5 - entityiterator.m_20189_();
						distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
						// Entities within 0.001 of the centre are skipped, which avoids dividing
						// by a near-zero distance.
						if (distance > 0.001) {
							force = 0.125;
							// The step is added to existing motion as a unit vector times 0.125.
							// For an entity 4 blocks east of centre, dx=-4 and distance 4, so x
							// motion changes by -0.125 under polarity 1 (toward) or +0.125 under
							// -1 (away).
							entityiterator.m_20256_(new Vec3((entityiterator.m_20184_().m_7096_() + (dx / distance) * force * polarity),
									(entityiterator.m_20184_().m_7098_() + (dy / distance) * force * polarity),
									(entityiterator.m_20184_().m_7094_() + (dz / distance) * force * polarity)));
							// Marks the motion for sync, so the client of a pulled player moves too.
							entityiterator.f_19864_ = true;
							if (polarity == 1) {
								// Particles are only sent from a ServerLevel; the two branches
								// differ only in particle type.
								if (world instanceof ServerLevel _level)
									_level.m_8767_(AlvivelOxidizedModParticleTypes.MAGNETISM_POSITIVE.get(), entityiterator.m_20185_(), entityiterator.m_20186_(),
											entityiterator.m_20189_(), 3, 1.25, 1.25, 1.25, 0.1);
							} else {
								if (world instanceof ServerLevel _level)
									_level.m_8767_(AlvivelOxidizedModParticleTypes.MAGNETISM_NEGATIVE.get(), entityiterator.m_20185_(), entityiterator.m_20186_(),
											entityiterator.m_20189_(), 3, 1.25, 1.25, 1.25, 0.1);
							}
						}
					}
				}
			}
		}
	}
}
