/*
 * Tells JEI how to show a JEItypeRecipe under the title "Electrocution", with a background cut
 * from TEXTURE and the COPPER_POT block's item as its icon. setRecipe places the recipe's first
 * ingredient in an input slot and its result in an output slot on the same row. The recipe type is
 * taken from AlvivelOxidizedModJeiPlugin.JEItype_Type.
 */
package alvivel.oxidized.jei_recipes;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import alvivel.oxidized.init.AlvivelOxidizedModBlocks;
import alvivel.oxidized.init.AlvivelOxidizedModJeiPlugin;

public class JEItypeRecipeCategory implements IRecipeCategory<JEItypeRecipe> {
	public static final ResourceLocation UID = new ResourceLocation("alvivel_oxidized", "je_itype");
	public static final ResourceLocation TEXTURE = new ResourceLocation("alvivel_oxidized", "textures/screens/just_enough_items_electricification.png");

	private final IDrawable background;
	private final IDrawable icon;

	public JEItypeRecipeCategory(IGuiHelper helper) {
		// Uses the 176 by 90 region starting at the top-left corner of the texture.
		this.background = helper.createDrawable(TEXTURE, 0, 0, 176, 90);
		this.icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(AlvivelOxidizedModBlocks.COPPER_POT.get().m_5456_()));
	}

	@Override
	public RecipeType<JEItypeRecipe> getRecipeType() {
		return AlvivelOxidizedModJeiPlugin.JEItype_Type;
	}

	@Override
	public Component getTitle() {
		return Component.m_237113_("Electrocution");
	}

	@Override
	public IDrawable getBackground() {
		return this.background;
	}

	@Override
	public IDrawable getIcon() {
		return this.icon;
	}

	@Override
	public void setRecipe(IRecipeLayoutBuilder builder, JEItypeRecipe recipe, IFocusGroup focuses) {
		// Only ingredient 0 is shown, at x 25, y 53. Lists built from JSON hold exactly one entry.
		builder.addSlot(RecipeIngredientRole.INPUT, 25, 53).addIngredients(recipe.m_7527_().get(0));

		// Sits 108 pixels right of the input (133 minus 25) on the same row. m_8043_ ignores its
		// argument, so passing null still yields a stack.
		builder.addSlot(RecipeIngredientRole.OUTPUT, 133, 53).addItemStack(recipe.m_8043_(null));
	}
}
