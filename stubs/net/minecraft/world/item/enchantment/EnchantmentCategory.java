// Stand-in, not the real Minecraft.
package net.minecraft.world.item.enchantment;

import java.util.function.*;
import net.minecraft.world.item.*;

public class EnchantmentCategory {
	private final Predicate<Item> delegate;

	private EnchantmentCategory(Predicate<Item> delegate) {
		this.delegate = delegate;
	}

	public static EnchantmentCategory create(String name, Predicate<Item> delegate) {
		// The name is ignored in this stub, unlike Forge, which adds an enum constant under it.
		return new EnchantmentCategory(delegate);
	}

	public boolean canEnchant(Item item) {
		return delegate.test(item);
	}
}
