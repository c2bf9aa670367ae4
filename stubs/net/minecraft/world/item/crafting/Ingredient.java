// Stand-in, not the real Minecraft.
package net.minecraft.world.item.crafting;

import com.google.gson.*;
import net.minecraft.network.*;
import net.minecraft.world.item.*;

public class Ingredient {
	public static final Ingredient f_43901_ = new Ingredient();
	private final ItemStack[] items;

	private Ingredient(ItemStack... items) {
		this.items = items;
	}

	public ItemStack[] getItems() {
		return items;
	}

	public static Ingredient m_43917_(JsonElement json) {
		// Only a single object is accepted here; Minecraft also reads a JSON array of
		// alternatives.
		if (json == null || !json.isJsonObject())
			throw new JsonSyntaxException("Expected an ingredient object");
		return new Ingredient(ShapedRecipe.m_151274_(json.getAsJsonObject()));
	}

	public void m_43923_(FriendlyByteBuf buf) {
		buf.writeInt(items.length);
		for (ItemStack stack : items)
			buf.writeItemStack(stack, false);
	}

	public static Ingredient m_43940_(FriendlyByteBuf buf) {
		ItemStack[] items = new ItemStack[buf.readInt()];
		for (int i = 0; i < items.length; i++)
			items[i] = buf.m_130267_();
		return new Ingredient(items);
	}
}
