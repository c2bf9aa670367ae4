/*
 * Defines an item type whose Item.Properties are fixed once in the constructor. Its m_5812_
 * override answers true for every stack, and its m_7373_ override adds one line of text to the
 * list after the parent's own lines.
 */
package alvivel.oxidized.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class CopperMcFlurryItem extends Item {
	public CopperMcFlurryItem() {
		// The 1, Rarity.EPIC and the FoodProperties built from 8 and 1.0F are set here once and
		// shared by every stack of this item.
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC).m_41489_((new FoodProperties.Builder()).m_38760_(8).m_38758_(1.0F).m_38767_()));
	}

	@OnlyIn(Dist.CLIENT)
	public boolean m_5812_(ItemStack itemstack) {
		return true;
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level level, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, level, list, flag);
		// Added after the super call, so it sits below any lines the parent put into the list.
		list.add(Component.m_237113_("§bConsider my debt repayed"));
	}
}
