/*
 * Click listener that closes its dialog on any click; kind plays no part in the behavior.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

/** A dialog's cancel / close button: dismisses the dialog (the kind tells the callers apart). */
public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DismissClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
