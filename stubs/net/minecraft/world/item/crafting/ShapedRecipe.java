// Stand-in, not the real Minecraft.
package net.minecraft.world.item.crafting;

import com.google.gson.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraftforge.registries.*;

public class ShapedRecipe {
	public static ItemStack m_151274_(JsonObject json) {
		if (!json.has("item"))
			throw new JsonSyntaxException("Missing item, expected to find a string");
		String id = json.get("item").getAsString();
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
		if (item == null)
			throw new JsonSyntaxException("Unknown item '" + id + "'");
		// Accepts counts below 1, which Minecraft rejects as invalid.
		return new ItemStack(item, json.has("count") ? json.get("count").getAsInt() : 1);
	}
}
