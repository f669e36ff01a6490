/*
 * Contract for producing GradientStyle values: a default one, all of them, or one derived from
 * colors, options or an alpha.
 */
package unnamed;

public interface GradientFactory {
    GradientStyle getDefault();

    GradientStyle[] getAll();

    GradientStyle fromColors(int[] colors);

    GradientStyle withOptions(GradientOptions options);

    GradientStyle withAlpha(float alpha);

    boolean isTransparent();
}
