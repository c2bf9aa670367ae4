// Stand-in, not the real JEI.
package mezz.jei.api.recipe;

public interface IFocusGroup {
}
