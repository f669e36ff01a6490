/*
 * Writes the user's choice from a Material toggle group into a shared Kotlin reference cell that
 * the caller reads later. The type field picks both the cell kind and the rule applied to it.
 */
package unnamed;

import com.google.android.material.button.MaterialButtonToggleGroup;
import kotlin.jvm.internal.Ref;
import com.strstudioapps.player.stplayer.R;

import java.io.Serializable;

public final class CheckedChangeListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final int type;
    public final Serializable target;

    public CheckedChangeListener(final int type, final Serializable target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean checked) {
        // Type 0 expects target to be a Ref.IntRef, and any other type a Ref.BooleanRef; a
        // mismatched pairing throws ClassCastException.
        switch ( this.type){
            case 0: {
                Ref.IntRef imageTarget = (Ref.IntRef) target;
                // Uncheck events are ignored, so only the button that became checked updates the
                // cell.
                if (checked) {
                    // A check of btnVideos stores 2; a check of any other button stores 1.
                    imageTarget.element = checkedId == R.id.btnVideos ? 2 : 1;
                }
                break;
            }
            default: {
                Ref.BooleanRef resultHolder = (Ref.BooleanRef) target;
                if (checked) {
                    // Stores true only when btnGrid is the checked button.
                    resultHolder.element = checkedId == R.id.btnGrid;
                }
                break;
            }
        }

    }
}
