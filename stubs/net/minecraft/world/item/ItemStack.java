// Stand-in, not the real Minecraft.
package net.minecraft.world.item;

import java.util.*;
import javax.annotation.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.registries.*;

public final class ItemStack {
	public static final ItemStack f_41583_ = new ItemStack(null, 0);
	private final Item item;
	private final int count;
	@Nullable
	private CompoundTag tag;
	/**
	 * Enchantments sit in this map, apart from the tag, unlike Minecraft, which stores them in the
	 * stack's NBT.
	 */
	private final Map<Enchantment, Integer> enchantments = new HashMap<>();

	public ItemStack(Item item) {
		this(item, 1);
	}

	public ItemStack(Item item, int count) {
		this.item = item;
		this.count = count;
	}

	public boolean isEmpty() {
		return item == null || count <= 0;
	}

	public Item m_41720_() {
		return item;
	}

	public Item getItem() {
		return item;
	}

	public int getCount() {
		return count;
	}

	public CompoundTag m_41784_() {
		if (tag == null)
			tag = new CompoundTag();
		return tag;
	}

	public CompoundTag getOrCreateTag() {
		return m_41784_();
	}

	public ItemStack m_41777_() {
		// An empty stack copies to a new stack here, where Minecraft returns the shared empty
		// stack.
		ItemStack copy = new ItemStack(item, count);
		copy.tag = tag == null ? null : tag.copy();
		copy.enchantments.putAll(enchantments);
		return copy;
	}

	public boolean is(TagKey<Item> tag) {
		return tag.contains(ForgeRegistries.ITEMS.getKey(item));
	}

	public void enchant(Enchantment enchantment, int level) {
		enchantments.put(enchantment, level);
	}

	public boolean isEnchanted() {
		return !enchantments.isEmpty();
	}

	public int getEnchantmentLevel(Enchantment enchantment) {
		return enchantments.getOrDefault(enchantment, 0);
	}

	public List<Component> getTooltipLines(@Nullable Player player, TooltipFlag flag) {
		List<Component> lines = new ArrayList<>();
		lines.add(Component.literal(item.getDescriptionId()));
		item.m_7373_(this, player == null ? null : player.level(), lines, flag);
		MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, lines));
		return lines;
	}

	@Override
	public String toString() {
		return count + " " + item;
	}
}
