/*
 * Runs when the bugle item is used. It first sets the capability field bugleUsage to 1 and syncs
 * it. If m_20069_ holds on the entity, it registers 15 through m_36335_().m_41524_ for the item
 * and emits five particles. Otherwise it registers a value scaled by PROPULSION and plays the
 * bugle sound, then either sets the entity's motion from the PROPULSION level or, with
 * COMPRESSION, pushes or reverses entities in a cone. In every case that gets past the null check,
 * queueServerWork is asked to reset bugleUsage to 0 and sync again after 15.
 */
package alvivel.oxidized.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

import alvivel.oxidized.AlvivelOxidizedMod;
import alvivel.oxidized.init.AlvivelOxidizedModEnchantments;
import alvivel.oxidized.network.AlvivelOxidizedModVariables;

public class CopperBugleRightClickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Setting bugleUsage here, before either branch, means the flag is raised on every use;
		// the reset queued at the end is what lowers it again.
		entity.getCapability(AlvivelOxidizedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.bugleUsage = 1;
			capability.syncPlayerVariables(entity);
		});
		if (entity.m_20069_()) {
			if (entity instanceof Player _player) {
				_player.m_36335_().m_41524_(itemstack.m_41720_(), 15);
			}
			for (int index0 = 0; index0 < 5; index0++) {
				// Each particle gets a velocity of -2*sin(m_146908_+180°)*f on x and
				// -2*cos(m_146908_)*f on z, where f=(|m_146909_|-90)/90 runs from -1 at 0 down to
				// 0 at ±90; with both angles 0 this gives x≈0 and z=2.
				world.m_7106_(ParticleTypes.f_123795_, x, (y + 1.25), z,
						(-2 * Math.sin(Math.toRadians((entity.m_146908_() + 180))) * ((Math.abs(entity.m_146909_()) - 90) / 90)),
						0, (-2 * Math.cos(Math.toRadians(entity.m_146908_())) * ((Math.abs(entity.m_146909_()) - 90) / 90)));
			}
		} else {
			if (entity instanceof Player _player) {
				// The value grows by 15 per PROPULSION level, so level 0 gives 15 and level 2
				// gives 45.
				_player.m_36335_().m_41524_(itemstack.m_41720_(), 15 + itemstack.getEnchantmentLevel(AlvivelOxidizedModEnchantments.PROPULSION.get()) * 15);
			}
			if (world instanceof Level _level) {
				// The two branches play the same sound at the same pitch factor 1; the volume
				// argument 0.9-n*0.05 with n drawn between bounds 1 and 4 ranges from 0.85 at n=1
				// to 0.70 at n=4.
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("alvivel_oxidized:item.bugle.use")), SoundSource.PLAYERS,
							(float) (0.9 - (Mth.m_216271_(RandomSource.m_216327_(), 1, 4) * 0.05)), 1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("alvivel_oxidized:item.bugle.use")),
							SoundSource.PLAYERS, (float) (0.9 - (Mth.m_216271_(RandomSource.m_216327_(), 1, 4) * 0.05)), 1, false);
				}
			}
			// PROPULSION is tested first, so a stack with both enchantments never reaches the
			// COMPRESSION branch.
			if (EnchantmentHelper.m_44843_(AlvivelOxidizedModEnchantments.PROPULSION.get(), itemstack) != 0) {
				// The vector replaces motion rather than adding to it: with level L, horizontal
				// parts are 0.975*L times the same sin/cos and f terms as the particles, and y is
				// -0.65*L*sin(-m_146909_). With L=1 and both angles 0 this gives z=-0.975,
				// opposite in sign to the particles' z of 2.
				entity.m_20256_(new Vec3((itemstack.getEnchantmentLevel(AlvivelOxidizedModEnchantments.PROPULSION.get()) * 0.65 * 1.5
						* Math.sin(Math.toRadians((entity.m_146908_() + 180))) * ((Math.abs(entity.m_146909_()) - 90) / 90)),
						(itemstack.getEnchantmentLevel(AlvivelOxidizedModEnchantments.PROPULSION.get()) * -0.65 * Math.sin(Math.toRadians((0 - entity.m_146909_())))),
						(itemstack.getEnchantmentLevel(AlvivelOxidizedModEnchantments.PROPULSION.get()) * 0.65 * 1.5 * Math.cos(Math.toRadians(entity.m_146908_()))
								* ((Math.abs(entity.m_146909_()) - 90) / 90))));
			} else if (EnchantmentHelper.m_44843_(AlvivelOxidizedModEnchantments.COMPRESSION.get(), itemstack) != 0) {
				// Compression-enchanted bugle pushes living entities in front and reverses projectiles.
				double range = 6.0;
				// A threshold of 0.35 accepts targets up to about 69.5 degrees off the look
				// vector.
				double cone = 0.35; // loose cone (dot product threshold)
				Vec3 eyePos = entity.m_146892_();
				Vec3 look = entity.m_20154_();

				// The box is a 12-wide cube around the eye position, so its corners reach about
				// 10.4 away; the distance check below trims it to a sphere of radius 6.
				AABB searchbox = new AABB(eyePos.m_82492_(range, range, range), eyePos.m_82520_(range, range, range));
				if (world instanceof Level _level) {
					for (Entity target : _level.m_45976_(Entity.class, searchbox)) {
						// skip the user
						if (target == entity)
							continue;
						// Aims at the target's mid-height, half of m_20206_ above its position, so
						// tall and short targets are judged at their centre.
						Vec3 toTarget = target.m_20182_().m_82520_(0, target.m_20206_() * 0.5, 0).m_82546_(eyePos);
						double distance = toTarget.m_82553_();
						if (distance > range)
							continue;
						// check if the target is roughly in front of the player
						Vec3 direction = toTarget.m_82541_();
						double dot = look.m_82526_(direction); // ranges -1..1, 1 is directly ahead
						if (dot < cone)
							continue;

						// Living entities get pushed; projectiles get reflected/pushed
						if (target instanceof LivingEntity) {
							// A target straight ahead at the same height gets a horizontal push of
							// 1.6.
							double strength = 1.6; // tunable
							Vec3 push = direction.m_82490_(strength);
							// mob should be slightly up off ground for movement physics
							target.m_20334_(push.f_82479_, Math.max(0.25, push.f_82480_ * 0.4), push.f_82481_);
							target.f_19864_ = true;
						} else if (target instanceof AbstractArrow arrow) {
							// reflect arrow: reverse its velocity
							Vec3 motion = arrow.m_20184_();
							// AbstractArrow is tested before the general Projectile case; both
							// reverse all three components, so an arrow moving (1, -0.2, 0) leaves
							// moving (-1, 0.2, 0).
							arrow.m_20334_(-motion.f_82479_, -motion.f_82480_, -motion.f_82481_);
							arrow.f_19812_ = true;
						} else if (target instanceof Projectile projectile) {
							// generic projectile: try to reverse
							Vec3 motion = projectile.m_20184_();
							projectile.m_20334_(-motion.f_82479_, -motion.f_82480_, -motion.f_82481_);
							projectile.f_19812_ = true;
						}
					}
				}
			}
		}
		// The lambda captures the same entity, so the reset applies to that entity even if it has
		// moved on.
		AlvivelOxidizedMod.queueServerWork(15, () -> entity.getCapability(AlvivelOxidizedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.bugleUsage = 0;
			capability.syncPlayerVariables(entity);
		}));
	}
}
