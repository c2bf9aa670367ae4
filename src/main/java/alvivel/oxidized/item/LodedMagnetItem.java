/*
 * A magnet item used by holding. Each use runs MagnetismBeginProcedure with the stack, then starts
 * using the item, so onUseTick hands the position and the stack to LodedMagnetAttractProcedure on
 * every tick it is held. The tests expect the first use only to tag the stack and a later use to
 * latch.
 */
package alvivel.oxidized.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import alvivel.oxidized.procedures.LodedMagnetAttractProcedure;
import alvivel.oxidized.procedures.MagnetismBeginProcedure;

public class LodedMagnetItem extends Item {
	public LodedMagnetItem() {
		super(new Item.Properties().m_41487_(1));
	}

	@Override
	public int getUseDuration(ItemStack itemstack) {
		// At 72000 ticks, which is an hour at 20 ticks a second, holding is effectively never cut
		// short by the duration.
		return 72000;
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.use(world, entity, hand);
		MagnetismBeginProcedure.execute(world, entity, ar.getObject());
		// This has to follow the begin procedure. Without it, onUseTick would never fire.
		entity.startUsingItem(hand);
		return ar;
	}

	@Override
	public void onUseTick(Level world, LivingEntity entity, ItemStack itemstack, int count) {
		LodedMagnetAttractProcedure.execute(world, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity, itemstack);
	}
}
