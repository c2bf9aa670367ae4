// Stand-in, not the real Minecraft.
package net.minecraft.world.item;

import java.util.*;
import javax.annotation.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.food.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraftforge.registries.*;

public class Item {
	public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
	private final Properties properties;

	public Item(Properties properties) {
		this.properties = properties;
	}

	public boolean m_5812_(ItemStack stack) {
		return stack.isEnchanted();
	}

	public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
	}

	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
		// Always passes in this stub, unlike Minecraft, where an edible item starts being eaten.
		return InteractionResultHolder.pass(player.getItemInHand(hand));
	}

	public void onUseTick(Level level, LivingEntity entity, ItemStack stack, int remainingUseTicks) {
	}

	public int getUseDuration(ItemStack stack) {
		// Always zero here, unlike Minecraft, which gives edible items a positive use time.
		return 0;
	}

	public int getMaxStackSize() {
		return properties.maxStackSize;
	}

	public Rarity getRarity(ItemStack stack) {
		// Enchanted stacks keep the base rarity in this stub, unlike Minecraft, which raises them.
		return properties.rarity;
	}

	@Nullable
	public FoodProperties getFoodProperties() {
		return properties.food;
	}

	public String getDescriptionId() {
		return "item." + ForgeRegistries.ITEMS.getKey(this).toString().replace(':', '.');
	}

	@Override
	public String toString() {
		return ForgeRegistries.ITEMS.getKey(this).getPath();
	}

	public static class Properties {
		private int maxStackSize = 64;
		private Rarity rarity = Rarity.COMMON;
		private FoodProperties food;

		public Properties m_41487_(int maxStackSize) {
			this.maxStackSize = maxStackSize;
			return this;
		}

		public Properties m_41497_(Rarity rarity) {
			this.rarity = rarity;
			return this;
		}

		public Properties m_41489_(FoodProperties food) {
			this.food = food;
			return this;
		}
	}
}
