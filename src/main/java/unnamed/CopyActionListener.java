/*
 * Kind 0 sets suppressLock and opens the folder picker. Any other kind cancels the running copy
 * and closes the sheet.
 */
package unnamed;

import android.view.View;

/** The copy sheet's buttons: kind 0 browses for a folder to copy to, kind 1 cancels the copy. */
public final class CopyActionListener implements View.OnClickListener {
    public final CopyModal fragment;
    public final int kind;

    public CopyActionListener(CopyModal fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            // Set before launch, so the flag is already on when the picker takes over the screen.
            ConsentSettings.suppressLock = true;
            fragment.pickerLauncher.launch(null);
            return;
        }
        CopyViewModel viewModel = fragment.viewModel;
        // The cancel flag is set before the worker is interrupted, so it is already true when the
        // interrupt arrives. With no worker, only the two flags change.
        viewModel.cancelled.set(true);
        viewModel.copying = false;
        Thread worker = viewModel.worker;
        if (worker != null) {
            worker.interrupt();
        }
        fragment.dismiss();
    }
}
