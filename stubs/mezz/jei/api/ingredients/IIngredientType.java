// Stand-in, not the real JEI.
package mezz.jei.api.ingredients;

public interface IIngredientType<T> {
}
