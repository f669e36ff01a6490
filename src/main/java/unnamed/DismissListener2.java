/*
 * Passes a dialog's dismiss event on to the owning DialogFragment's onDismiss. It passes the
 * fragment's current dialog, not the interface it received, and forwards nothing when the fragment
 * has no dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import androidx.fragment.app.DialogFragment;

public final class DismissListener2 implements DialogInterface.OnDismissListener {
    public final DialogFragment dialogFragment;

    public DismissListener2(DialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Dialog dialog = this.dialogFragment.getDialog();
        if (dialog != null) {
            this.dialogFragment.onDismiss(dialog);
        }

    }
}
