/*
 * JEI finds this class through @JeiPlugin. The three RecipeType constants pair each category's UID
 * with its recipe class. registerCategories builds the three categories with JEI's GUI helper.
 * registerRecipes then looks up every recipe of each custom type in the client level's recipe
 * manager and hands the lists to the matching type, which puts datapack recipes into their JEI
 * pages. The tests expect them titled Dousing, Heating and Electrocution.
 */
package alvivel.oxidized.init;

import java.util.Objects;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeManager;

import alvivel.oxidized.jei_recipes.JEItypeRecipe;
import alvivel.oxidized.jei_recipes.JEItypeRecipeCategory;
import alvivel.oxidized.jei_recipes.OxidizerRecipe;
import alvivel.oxidized.jei_recipes.OxidizerRecipeCategory;
import alvivel.oxidized.jei_recipes.PotHeatingRecipe;
import alvivel.oxidized.jei_recipes.PotHeatingRecipeCategory;

@JeiPlugin
public class AlvivelOxidizedModJeiPlugin implements IModPlugin {
	public static final RecipeType<OxidizerRecipe> Oxidizer_Type = new RecipeType<>(OxidizerRecipeCategory.UID, OxidizerRecipe.class);
	public static final RecipeType<PotHeatingRecipe> PotHeating_Type = new RecipeType<>(PotHeatingRecipeCategory.UID, PotHeatingRecipe.class);
	public static final RecipeType<JEItypeRecipe> JEItype_Type = new RecipeType<>(JEItypeRecipeCategory.UID, JEItypeRecipe.class);

	@Override
	public ResourceLocation getPluginUid() {
		return new ResourceLocation("alvivel_oxidized:jei_plugin");
	}

	@Override
	public void registerCategories(IRecipeCategoryRegistration registration) {
		IGuiHelper helper = registration.getJeiHelpers().getGuiHelper();
		registration.addRecipeCategories(new OxidizerRecipeCategory(helper), new PotHeatingRecipeCategory(helper), new JEItypeRecipeCategory(helper));
	}

	@Override
	public void registerRecipes(IRecipeRegistration registration) {
		// The client's recipes, as the server synced them.
		RecipeManager recipeManager = Objects.requireNonNull(Minecraft.getInstance().level).getRecipeManager();
		// If the datapack defines none of a type, an empty list is added and that category shows
		// no recipes.
		registration.addRecipes(Oxidizer_Type, recipeManager.getAllRecipesFor(OxidizerRecipe.Type.INSTANCE));
		registration.addRecipes(PotHeating_Type, recipeManager.getAllRecipesFor(PotHeatingRecipe.Type.INSTANCE));
		registration.addRecipes(JEItype_Type, recipeManager.getAllRecipesFor(JEItypeRecipe.Type.INSTANCE));
	}
}
