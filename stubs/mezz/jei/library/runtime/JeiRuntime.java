// Stand-in, not the real JEI.
package mezz.jei.library.runtime;

import java.io.*;
import java.util.*;
import javax.imageio.*;
import mezz.jei.api.*;
import mezz.jei.api.gui.builder.*;
import mezz.jei.api.gui.drawable.*;
import mezz.jei.api.helpers.*;
import mezz.jei.api.ingredients.*;
import mezz.jei.api.recipe.*;
import mezz.jei.api.recipe.category.*;
import mezz.jei.api.registration.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.fml.*;

/** Runs the plug-ins that the loader found, and lays out each recipe of each category. */
public class JeiRuntime implements IRecipeCategoryRegistration, IRecipeRegistration, IJeiHelpers, IGuiHelper {
	public record Slot(RecipeIngredientRole role, int x, int y, List<ItemStack> stacks) implements IRecipeSlotBuilder {
		@Override
		public IRecipeSlotBuilder addIngredients(Ingredient ingredient) {
			stacks.addAll(List.of(ingredient.getItems()));
			return this;
		}

		@Override
		public IRecipeSlotBuilder addItemStack(ItemStack stack) {
			stacks.add(stack);
			return this;
		}
	}

	public final List<IRecipeCategory<?>> categories = new ArrayList<>();
	private final Map<RecipeType<?>, List<?>> recipes = new HashMap<>();

	public static JeiRuntime start() throws ReflectiveOperationException {
		JeiRuntime runtime = new JeiRuntime();
		for (Class<?> type : ModLoader.JEI_PLUGINS) {
			IModPlugin plugin = (IModPlugin) type.getConstructor().newInstance();
			plugin.registerCategories(runtime);
			plugin.registerRecipes(runtime);
		}
		return runtime;
	}

	public <T> List<List<Slot>> layout(IRecipeCategory<T> category) {
		List<List<Slot>> layouts = new ArrayList<>();
		for (Object recipe : recipes.getOrDefault(category.getRecipeType(), List.of())) {
			List<Slot> slots = new ArrayList<>();
			category.setRecipe((role, x, y) -> {
				Slot slot = new Slot(role, x, y, new ArrayList<>());
				slots.add(slot);
				return slot;
			}, category.getRecipeType().recipeClass().cast(recipe), null);
			layouts.add(slots);
		}
		return layouts;
	}

	@Override
	public IJeiHelpers getJeiHelpers() {
		return this;
	}

	@Override
	public void addRecipeCategories(IRecipeCategory<?>... categories) {
		this.categories.addAll(List.of(categories));
	}

	@Override
	public <T> void addRecipes(RecipeType<T> recipeType, List<T> recipes) {
		// A second call for the same recipe type replaces the first list, where JEI adds to the
		// recipes already registered for that type.
		this.recipes.put(recipeType, recipes);
	}

	@Override
	public IGuiHelper getGuiHelper() {
		return this;
	}

	@Override
	public IDrawable createDrawable(ResourceLocation texture, int u, int v, int width, int height) {
		// Reads and decodes the texture at once and throws if it is absent, where JEI only keeps
		// the location and loads the texture when drawing.
		try (InputStream in = JeiRuntime.class.getResourceAsStream("/assets/" + texture.getNamespace() + "/" + texture.getPath())) {
			if (in == null || ImageIO.read(in) == null)
				throw new IllegalStateException("Missing texture " + texture);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return new IDrawable() {
		};
	}

	@Override
	public <V> IDrawable createDrawableIngredient(IIngredientType<V> type, V ingredient) {
		return new IDrawable() {
		};
	}
}
