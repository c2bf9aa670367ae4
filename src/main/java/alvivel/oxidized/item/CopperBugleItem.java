/*
 * A bugle item that passes 1 to m_41487_. On use it runs the base Item.use, sends the player's
 * position, the player and the result's stack to CopperBugleRightClickProcedure, and returns the
 * base result unchanged.
 */
package alvivel.oxidized.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import alvivel.oxidized.procedures.CopperBugleRightClickProcedure;

public class CopperBugleItem extends Item {
	public CopperBugleItem() {
		super(new Item.Properties().m_41487_(1));
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.use(world, entity, hand);
		// For an item that isn't food, the base use returns a pass holding the stack in that hand,
		// so the procedure gets the held stack.
		CopperBugleRightClickProcedure.execute(world, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity, ar.getObject());
		return ar;
	}
}
