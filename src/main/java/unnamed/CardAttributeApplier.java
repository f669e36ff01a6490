/*
 * Applies styled attributes from a TypedArray to the card style state kept by the parent applier,
 * in a mode fixed at construction. Style type 1 runs the parent's pass first and then overrides
 * the base color's RGB and the highlight color. Any other style type marks the shared state
 * alpha-only and leaves all attribute reading to the parent.
 */
package unnamed;

import android.content.res.TypedArray;

public final class CardAttributeApplier extends TypedAttributeApplier {
  public final int styleType;

  public CardAttributeApplier(int i) {
    super(6);
    this.styleType = i;
    switch (i) {
      case 1 -> {
      }
      // Every style type except 1 sets alphaOnly on the shared state before any attributes are
      // applied.
      default -> {
          ((CardStyleState) this.state).alphaOnly = true;
      }
    }
  }

  @Override
  public TypedAttributeApplier applyAttributes(TypedArray dynamicSetupTypedAttributeApplier) {
    switch (this.styleType) {
      case 1 -> {
          CardStyleState materialCardViewBuilderCardStyleState = (CardStyleState) this.state;
          // The parent pass runs first, so the two reads below override anything it set for the
          // same fields.
          super.applyAttributes(dynamicSetupTypedAttributeApplier);
          // For example, a current base of 0x80FF0000 and an attribute value of 0xFF00FF00 give
          // 0x8000FF00. When index 2 is absent, the base color is not changed.
          if (dynamicSetupTypedAttributeApplier.hasValue(2)) {
            // Takes the new RGB but keeps the current alpha
            materialCardViewBuilderCardStyleState.baseColor = (dynamicSetupTypedAttributeApplier.getColor(2, materialCardViewBuilderCardStyleState.baseColor) & 0xffffff) | (materialCardViewBuilderCardStyleState.baseColor & ~0xffffff);
          }
          if (dynamicSetupTypedAttributeApplier.hasValue(12)) {
            // Unlike the base color, the highlight color is replaced whole, alpha included.
            materialCardViewBuilderCardStyleState.highlightColor = dynamicSetupTypedAttributeApplier.getColor(12, materialCardViewBuilderCardStyleState.highlightColor);
            return this;
          }
          return this;
      }
      default -> {
          return super.applyAttributes(dynamicSetupTypedAttributeApplier);
      }
    }
  }

  @Override
  public final TypedAttributeApplier asCurrent() {
    int i = this.styleType;
    return this;
  }
}
