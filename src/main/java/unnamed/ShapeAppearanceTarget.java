/*
 * Callback contract for anything that accepts a Material shape appearance model.
 */
package unnamed;

import com.google.android.material.shape.ShapeAppearanceModel;

public interface ShapeAppearanceTarget {
  void setShapeAppearanceModel(ShapeAppearanceModel materialShapeDrawable);
}
