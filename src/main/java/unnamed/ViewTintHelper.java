/*
 * A view plus a kind that decides what each callback does. Kinds 0 and 1 apply an IndicatorView's
 * pending progress or pending visibility. Other kinds tint a drawable from a ColorStateList read
 * off a MaterialCheckBox, and applyTint ignores its drawable for kinds 0 and 1. applyStateTint
 * acts only for kind 2, and clearTint does nothing.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class ViewTintHelper {
    public TintDelegate delegate;
    public final View view;
    public final int kind;

    public ViewTintHelper(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    public final void applyTint(Drawable drawable) {
        int kind = this.kind;
        View view = this.view;
        switch (kind) {
            case 0: {
                IndicatorView indicator = (IndicatorView) view;
                indicator.setIndeterminate(false);
                // Indeterminate mode is switched off before the stored progress and animation flag
                // are applied.
                indicator.applyProgress(indicator.pendingProgress, indicator.pendingAnimated);
                return;
            }
            case 1: {
                IndicatorView indicator = (IndicatorView) view;
                // While visibility is suppressed, the pending visibility is not applied and the
                // view keeps its current one.
                if (!indicator.visibilitySuppressed) {
                    indicator.setVisibility(indicator.pendingVisibility);
                }
                return;
            }
            default: {
                ColorStateList tint = ((MaterialCheckBox) view).o;
                // With no color list, the drawable keeps whatever tint it already has.
                if (tint != null) {
                    drawable.setTintList(tint);
                }
                return;
            }
        }
    }

    public void applyStateTint(Drawable drawable) {
        switch (this.kind) {
            case 2: {
                MaterialCheckBox checkBox = (MaterialCheckBox) this.view;
                ColorStateList tint = checkBox.o;
                if (tint != null) {
                    // Takes the color for the checkbox's current states, falling back to the
                    // list's default color when no entry matches.
                    drawable.setTint(tint.getColorForState(checkBox.s, tint.getDefaultColor()));
                }
                return;
            }
            default:
                return;
        }
    }

    public final void clearTint(Drawable drawable) {
    }
}
