package unnamed;

public interface ShapeAppearanceTarget {
  void setShapeAppearanceModel(ShapeAppearanceModel materialShapeDrawable);
}
