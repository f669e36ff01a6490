/*
 * Handles one button of the recycle-bin delete dialog: it dismisses the dialog first, then invokes
 * the action it was built with. The kind value does not change what the click does.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * A choice of the recycle-bin delete dialog (kind 0 delete for good, 1 move to the bin): closes
 * the dialog, then runs the chosen action.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Function0 action;
    public final int kind;

    public OptionClickListener(Dialog dialog, Function0 action, int kind) {
        this.dialog = dialog;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Because the dialog is dismissed first, it is already gone even if the action throws or
        // opens another screen.
        dialog.dismiss();
        action.invoke();
    }
}
