// Stand-in, not the real JEI.
package mezz.jei.api.gui.drawable;

public interface IDrawable {
}
