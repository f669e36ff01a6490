/*
 * Click handler that closes its dialog; every kind takes the same branch.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

/** Cancel button of a dialog (kind 1, the theme dialog): closes the dialog, nothing is saved. */
public final class DialogCancelListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DialogCancelListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Kind 1 and every other value fall through to the same dismiss.
        switch (kind) {
            case 1:
            default:
                dialog.dismiss();
                break;
        }
    }
}
