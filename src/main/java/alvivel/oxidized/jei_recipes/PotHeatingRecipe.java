/*
 * Describes a one-input, one-output recipe kind together with its own Type and Serializer. Recipes
 * come from JSON holding an "output" object and an "ingredients" array, of which only the first
 * entry is used. Over the network they travel as an ingredient count, each ingredient, then the
 * output stack. m_5818_ returns false in every case, so no container ever matches, and the
 * instances act as data that PotHeatingRecipeCategory lays out. Type and Serializer each expose
 * one shared INSTANCE, which m_6671_ and m_7707_ hand back.
 */
package alvivel.oxidized.jei_recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import javax.annotation.Nullable;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;

public class PotHeatingRecipe implements Recipe<SimpleContainer> {
	private final ResourceLocation id;
	private final ItemStack output;
	private final NonNullList<Ingredient> recipeItems;

	/**
	 * Keeps the list as given, and m_7527_ returns this same list object, so anything done to that
	 * result acts on the recipe's own ingredients.
	 */
	public PotHeatingRecipe(ResourceLocation id, ItemStack output, NonNullList<Ingredient> recipeItems) {
		this.id = id;
		this.output = output;
		this.recipeItems = recipeItems;
	}

	// Never matches any container
	@Override
	public boolean m_5818_(SimpleContainer pContainer, Level pLevel) {
		if (pLevel.m_5776_()) {
			return false;
		}

		return false;
	}

	@Override
	public NonNullList<Ingredient> m_7527_() {
		return recipeItems;
	}

	@Override
	public ItemStack m_5874_(SimpleContainer pContainer, RegistryAccess access) {
		// Hands back the stored output field itself, whereas m_8043_ hands back output.m_41777_().
		return output;
	}

	@Override
	public boolean m_8004_(int pWidth, int pHeight) {
		// Accepts any width and height, zero included.
		return true;
	}

	@Override
	public ItemStack m_8043_(RegistryAccess access) {
		return output.m_41777_();
	}

	@Override
	public ResourceLocation m_6423_() {
		return id;
	}

	@Override
	public RecipeType<?> m_6671_() {
		return PotHeatingRecipe.Type.INSTANCE;
	}

	@Override
	public RecipeSerializer<?> m_7707_() {
		return PotHeatingRecipe.Serializer.INSTANCE;
	}

	public static class Type implements RecipeType<PotHeatingRecipe> {
		private Type() {
		}

		public static final Type INSTANCE = new Type();
		/**
		 * A plain string, while Serializer.ID is a namespaced ResourceLocation with the same path
		 * pot_heating.
		 */
		public static final String ID = "pot_heating";
	}

	public static class Serializer implements RecipeSerializer<PotHeatingRecipe> {
		public static final Serializer INSTANCE = new Serializer();
		public static final ResourceLocation ID = new ResourceLocation("alvivel_oxidized", "pot_heating");

		@Override
		public PotHeatingRecipe m_6729_(ResourceLocation pRecipeId, JsonObject pSerializedRecipe) {
			// The "output" member is read first and turned into the result stack.
			ItemStack output = ShapedRecipe.m_151274_(GsonHelper.m_13930_(pSerializedRecipe, "output"));

			JsonArray ingredients = GsonHelper.m_13933_(pSerializedRecipe, "ingredients");
			// The list is sized 1 and prefilled with Ingredient.f_43901_, so the loop reads only
			// ingredients.get(0). An array of three entries still yields a one-ingredient recipe,
			// and an empty array makes get(0) throw.
			NonNullList<Ingredient> inputs = NonNullList.m_122780_(1, Ingredient.f_43901_);

			for (int i = 0; i < inputs.size(); i++) {
				inputs.set(i, Ingredient.m_43917_(ingredients.get(i)));
			}

			return new PotHeatingRecipe(pRecipeId, output, inputs);
		}

		@Nullable
		@Override
		public PotHeatingRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
			// Reads in the exact order m_6178_ writes: the int count, then that many ingredients,
			// then the output stack. Any other order would misalign the buffer.
			NonNullList<Ingredient> inputs = NonNullList.m_122780_(buf.readInt(), Ingredient.f_43901_);
			for (int i = 0; i < inputs.size(); i++) {
				inputs.set(i, Ingredient.m_43940_(buf));
			}
			ItemStack output = buf.m_130267_();
			return new PotHeatingRecipe(id, output, inputs);
		}

		@Override
		public void m_6178_(FriendlyByteBuf buf, PotHeatingRecipe recipe) {
			// The count goes first so m_8005_ can size its list before reading ingredients. For a
			// recipe built from JSON, it is 1.
			buf.writeInt(recipe.m_7527_().size());
			for (Ingredient ing : recipe.m_7527_()) {
				ing.m_43923_(buf);
			}
			// The output is written last, after every ingredient, to match the read order in
			// m_8005_.
			buf.writeItemStack(recipe.m_8043_(null), false);
		}
	}
}
