/*
 * Runs while a LODED_MAGNET stack is in use and ties stacks to entities through a numeric
 * random_ID. A stack without assigned_data first gets an ID and is marked. Later calls proceed
 * only when the entity's persistent charging_ID is nonzero and equals both this stack's ID and the
 * ID of the stack from m_21211_, which must be a LODED_MAGNET. If the stack from m_21206_ also
 * carries that ID, nearby item entities are drawn toward the point. Otherwise, if the stack from
 * m_21205_ does and a valid magnetic block still stands at the stored magnetism_X/Y/Z, the entity
 * is pushed or pulled relative to that block, or magnetism ends once it is out of range. Any other
 * case clears the stored state when the used stack has no ID, and Players get m_41524_ with 1.
 */
package alvivel.oxidized.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

import alvivel.oxidized.configuration.OxidizedConfiguration;
import alvivel.oxidized.init.AlvivelOxidizedModItems;

public class LodedMagnetAttractProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		double magnetism_distance = 0;
		double movement_multiplier = 0;
		double polarity = 0;
		// The ID is Math.random() plus a random integer with bounds 1 and 9999, so it is at least
		// 1; the nonzero charging_ID check relies on 0 meaning no ID.
		if (!(itemstack.m_41784_().m_128471_("assigned_data"))) {
			(itemstack.m_41784_()).m_128347_("random_ID", (Math.random() + Mth.m_216271_(RandomSource.m_216327_(), 1, 9999)));
			(itemstack.m_41784_()).m_128379_("assigned_data", (true));
		} else if (entity.getPersistentData().m_128459_("charging_ID") == (entity instanceof LivingEntity _useEnt ? _useEnt.m_21211_() : ItemStack.f_41583_).m_41784_().m_128459_("random_ID")
				&& entity.getPersistentData().m_128459_("charging_ID") == (itemstack.m_41784_()).m_128459_("random_ID")
				&& entity.getPersistentData().m_128459_("charging_ID") != 0
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_21211_() : ItemStack.f_41583_).m_41720_() == AlvivelOxidizedModItems.LODED_MAGNET.get()) {
			// This check runs before the m_21205_ one, so a matching ID here always selects item
			// attraction.
			if (entity.getPersistentData().m_128459_("charging_ID") == (entity instanceof LivingEntity _offEnt ? _offEnt.m_21206_() : ItemStack.f_41583_).m_41784_()
					.m_128459_("random_ID")) {
				{
					final Vec3 _center = new Vec3(x, y, z);
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(8.0), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if (entityiterator instanceof ItemEntity) {
							// Velocity is replaced, not added, with 0.35 of the offset to a point
							// 1.5 above the centre; an item 4 blocks away on x gets x motion of
							// -1.4. The search is a 16-wide cube, not a sphere.
							entityiterator.m_20256_(new Vec3((x - entityiterator.m_20185_()) * 0.35, (y + 1.5 - entityiterator.m_20186_()) * 0.35, (z - entityiterator.m_20189_()) * 0.35));
						}
					}
				}
			} else if (entity.getPersistentData().m_128459_("charging_ID") == (entity instanceof LivingEntity _mainEnt ? _mainEnt.m_21205_() : ItemStack.f_41583_)
					.m_41784_().m_128459_("random_ID")
					&& (world.m_8055_(BlockPos.m_274561_(entity.getPersistentData().m_128459_("magnetism_X"), entity.getPersistentData().m_128459_("magnetism_Y"), entity.getPersistentData().m_128459_("magnetism_Z")))
							.m_204336_(BlockTags.create(new ResourceLocation("forge:oxidized/magnetism_positive")))
							|| (world.m_8055_(BlockPos.m_274561_(entity.getPersistentData().m_128459_("magnetism_X"), entity.getPersistentData().m_128459_("magnetism_Y"), entity.getPersistentData().m_128459_("magnetism_Z")))
									.m_204336_(BlockTags.create(new ResourceLocation("forge:oxidized/magnetism_negative"))))
							|| (ForgeRegistries.BLOCKS.getValue(new ResourceLocation("alexscaves:azure_neodymium_pillar")) == world
									.m_8055_(BlockPos.m_274561_(entity.getPersistentData().m_128459_("magnetism_X"), entity.getPersistentData().m_128459_("magnetism_Y"),
											entity.getPersistentData().m_128459_("magnetism_Z")))
									.m_60734_())
							|| (ForgeRegistries.BLOCKS.getValue(new ResourceLocation("alexscaves:scarlet_neodymium_pillar")) == world
									.m_8055_(BlockPos.m_274561_(entity.getPersistentData().m_128459_("magnetism_X"), entity.getPersistentData().m_128459_("magnetism_Y"),
											entity.getPersistentData().m_128459_("magnetism_Z")))
									.m_60734_()))
					&& entity.getPersistentData().m_128471_("magnetism_bool")) {
				// Distance is measured to the stored corner coordinates, while the force terms
				// below use X+0.5 and Z+0.5.
				magnetism_distance = Math.sqrt((entity.m_20185_() - entity.getPersistentData().m_128459_("magnetism_X")) * (entity.m_20185_() - entity.getPersistentData().m_128459_("magnetism_X"))
						+ (entity.m_20186_() - entity.getPersistentData().m_128459_("magnetism_Y")) * (entity.m_20186_() - entity.getPersistentData().m_128459_("magnetism_Y"))
						+ (entity.m_20189_() - entity.getPersistentData().m_128459_("magnetism_Z")) * (entity.m_20189_() - entity.getPersistentData().m_128459_("magnetism_Z")));
				// With LDS_MAGNETDISTANCE at 10, the advancement's remaining criteria are awarded
				// once distance passes 9; the force applies below 12, and magnetism ends at 12 or
				// more.
				if (magnetism_distance > OxidizedConfiguration.LDS_MAGNETDISTANCE.get() - 1) {
					if (entity instanceof ServerPlayer _player) {
						Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("alvivel_oxidized:magnetize_far"));
						AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
						if (!_ap.m_8193_()) {
							for (String criteria : _ap.m_8219_())
								_player.m_8960_().m_135988_(_adv, criteria);
						}
					}
				}
				// The break at the end makes this loop run at most once, so it acts as a single
				// check that distance is below the limit plus 2.
				while (OxidizedConfiguration.LDS_MAGNETDISTANCE.get() + 2 > magnetism_distance) {
					// Only the exact string "neg" gives polarity 1; any other value, including a
					// missing one, gives -1.
					if ("neg".equals(entity.getPersistentData().m_128461_("magnetism_type"))) {
						polarity = 1;
					} else {
						polarity = -1;
					}
					if (polarity == 1) {
						// Here force falls with the square of distance, 0.85/max(d²,0.1), times
						// the offset from the point to the entity, so it pushes away on all axes
						// and y is boosted 1.25 times. At d=2 the factor is 0.2125, and an x
						// offset of 2 adds 0.425; the 0.1 floor caps the factor at 8.5.
						movement_multiplier = 0.85;
						entity.m_20256_(new Vec3((entity.m_20184_().m_7096_() + movement_multiplier
								/ Math.max((magnetism_distance * magnetism_distance), 0.1)
								* (entity.m_20185_() - (entity.getPersistentData().m_128459_("magnetism_X") + 0.5)) * polarity),
								(entity.m_20184_().m_7098_()
										+ movement_multiplier / Math.max((magnetism_distance * magnetism_distance), 0.1)
												* (entity.m_20186_() - entity.getPersistentData().m_128459_("magnetism_Y")) * 1.25),
								(entity.m_20184_().m_7094_() + movement_multiplier / Math.max((magnetism_distance * magnetism_distance), 0.1)
										* (entity.m_20189_() - (entity.getPersistentData().m_128459_("magnetism_Z") + 0.5)) * polarity)));
					} else {
						// Here force grows linearly with the offset, 0.0175 per block, and the
						// negative polarity and the -1 on y point it toward the block. An x offset
						// of 10 adds -0.175.
						movement_multiplier = 0.0175;
						entity.m_20256_(new Vec3((entity.m_20184_().m_7096_()
								+ (movement_multiplier * (entity.m_20185_() - (entity.getPersistentData().m_128459_("magnetism_X") + 0.5)) * polarity)),
								(entity.m_20184_().m_7098_() + (movement_multiplier * (entity.m_20186_() - entity.getPersistentData().m_128459_("magnetism_Y")) * -1)),
								(entity.m_20184_().m_7094_()
										+ (movement_multiplier * (entity.m_20189_() - (entity.getPersistentData().m_128459_("magnetism_Z") + 0.5)) * polarity))));
					}
					// f_19789_ is zeroed whenever a step is applied.
					entity.f_19789_ = 0;
					break;
				}
				// This is the exact complement of the loop condition, so each call either applies
				// force or ends magnetism, never both.
				if (OxidizedConfiguration.LDS_MAGNETDISTANCE.get() + 2 <= magnetism_distance) {
					EndMagnetismProcedure.execute(entity);
				}
			}
		} else {
			// When the stack from m_21211_ reads 0 for random_ID, the stored charging_ID, flag and
			// coordinates are all reset to 0 or false, so a stale link cannot pass the checks
			// above.
			if (0 == (entity instanceof LivingEntity _useEnt ? _useEnt.m_21211_() : ItemStack.f_41583_).m_41784_().m_128459_("random_ID")) {
				entity.getPersistentData().m_128347_("charging_ID", (0));
				entity.getPersistentData().m_128379_("magnetism_bool", (false));
				entity.getPersistentData().m_128347_("magnetism_X", (0));
				entity.getPersistentData().m_128347_("magnetism_Y", (0));
				entity.getPersistentData().m_128347_("magnetism_Z", (0));
			}
			// Players get this in every fall-through case, including ones where nothing was reset.
			if (entity instanceof Player _player)
				_player.m_36335_().m_41524_(AlvivelOxidizedModItems.LODED_MAGNET.get(), 1);
		}
	}
}
