// Stand-in, not the real Minecraft.
package net.minecraft.world.item.crafting;

import java.util.*;

public class RecipeManager {
	public final List<Recipe<?>> recipes = new ArrayList<>();

	@SuppressWarnings("unchecked")
	public <T extends Recipe<?>> List<T> getAllRecipesFor(RecipeType<T> type) {
		return recipes.stream().filter(recipe -> recipe.m_6671_() == type).map(recipe -> (T) recipe).toList();
	}
}
