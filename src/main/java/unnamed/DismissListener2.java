package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DismissListener2 implements DialogInterface.OnDismissListener {
    public final DialogHostFragment dialogFragment;

    public DismissListener2(DialogHostFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Dialog dialog = this.dialogFragment.dialog;
        if (dialog != null) {
            this.dialogFragment.onDismiss(dialog);
        }

    }
}
