/*
 * Presents a Chip to accessibility services as virtual views 0 and 1 over VirtualViewTouchHelper.
 * Hit testing, listing, node population, clicks and keyboard focus all branch on these ids, so a
 * new view needs a case in each.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;

import com.google.android.material.chip.Chip;
import com.google.android.play.core.hsdp.R;

import java.util.ArrayList;

public final class ChipAccessibilityHelper extends VirtualViewTouchHelper {
    public final Chip chip;

    public ChipAccessibilityHelper(Chip chip, Chip hostChip) {
        super(hostChip);
        this.chip = chip;
    }

    @Override
    public final int getVirtualViewAt(float f, float f2) {
        // Points failing either test, even points outside the chip, yield 0.
        Chip chip = this.chip;
        // Virtual view 1 is the close icon, 0 the chip body.
        if (chip.d() && Chip.a(chip).contains(f, f2)) {
            return 1;
        }
        return 0;
    }

    @Override
    public final void getVisibleVirtualViews(ArrayList arrayList) {
        // Id 0 is always listed; id 1 is added only when all four checks pass.
        arrayList.add(0);
        Chip chip = this.chip;
        if (chip.d() && chip.e != null && chip.e.closeIconEnabled && chip.h != null) {
            arrayList.add(1);
        }
    }

    @Override
    public final boolean onPerformActionForVirtualView(int i, int action, Bundle bundle) {
        // Only action 16 is handled; any other action returns false as unhandled.
        if (action != 16) {
            return false;
        }
        Chip chip = this.chip;
        if (i == 0) {
            return chip.performClick();
        }
        if (i != 1) {
            return false;
        }
        // For id 1 the sound plays even if chip.h is null; the result is true only when chip.h
        // existed and ran.
        chip.playSoundEffect(0);
        View.OnClickListener onClickListener = chip.h;
        boolean handled = onClickListener != null;
        if (onClickListener != null) {
            onClickListener.onClick(chip);
        }
        if (chip.s) {
            chip.r.sendEventForVirtualView(1, 1);
        }
        return handled;
    }

    @Override
    public final void onPopulateNodeForHost(AccessibilityNodeWrapper node) {
        AccessibilityNodeInfo accessibilityNodeInfo = node.info;
        Chip chip = this.chip;
        // A null chip.e makes the node non-checkable instead of failing.
        accessibilityNodeInfo.setCheckable(chip.e != null && chip.e.checkable);
        accessibilityNodeInfo.setClickable(chip.isClickable());
        node.setClassName(chip.getAccessibilityClassName());
        node.setText(chip.getText());
    }

    @Override
    public final void onPopulateNodeForVirtualView(int i, AccessibilityNodeWrapper node) {
        CharSequence fallbackText = "";
        AccessibilityNodeInfo accessibilityNodeInfo = node.info;
        if (i == 1) {
            Chip chip = this.chip;
            // An explicit description wins; otherwise the resource is formatted with the chip
            // text, or with an empty string for null or empty text, then trimmed.
            CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
            if (closeIconContentDescription != null) {
                accessibilityNodeInfo.setContentDescription(closeIconContentDescription);
            } else {
                CharSequence text = chip.getText();
                Context context = chip.getContext();
                int resId = R.string.mtrl_chip_close_icon_content_description;
                if (!TextUtils.isEmpty(text)) {
                    fallbackText = text;
                }
                accessibilityNodeInfo.setContentDescription(context.getString(resId, fallbackText).trim());
            }
            node.setBoundsInParent(Chip.b(chip));
            node.addAction(AccessibilityActionWrapper.CLICK);
            accessibilityNodeInfo.setEnabled(chip.isEnabled());
            node.setClassName(Button.class.getName());
            return;
        }
        // Any id other than 1, the body included, gets an empty description and the fixed bounds
        // Chip.w.
        accessibilityNodeInfo.setContentDescription("");
        node.setBoundsInParent(Chip.w);
    }

    @Override
    public final void onVirtualViewKeyboardFocusChanged(int i, boolean hasFocus) {
        Chip chip = this.chip;
        // Only id 1 updates chip.m; other ids keep the stored value but still recompute the
        // close-icon state.
        if (i == 1) {
            chip.m = hasFocus;
        }
        ChipBackground background = chip.e;
        boolean focused = chip.m;
        // chip.m picks the pressed-and-enabled set or the default set; the chip refreshes only
        // when setCloseIconState returns true, and never when there is no close icon.
        if (background.closeIcon != null ? background.setCloseIconState(focused ? new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled} : ChipBackground.DEFAULT_CLOSE_ICON_STATE) : false) {
            chip.refreshDrawableState();
        }
    }
}
