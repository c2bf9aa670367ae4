// Stand-in, not the real JEI.
package mezz.jei.api.recipe;

import net.minecraft.resources.*;

public record RecipeType<T>(ResourceLocation uid, Class<? extends T> recipeClass) {
}
