/*
 * Handles the two buttons of an import chooser dialog. Index 0 launches the dialog's launcher with
 * the view model's launch input, and any other index cancels the import and closes the dialog.
 */
package unnamed;

import android.util.Log;
import android.view.View;

public final class IndexClickListener implements View.OnClickListener {
    public final int index;
    public final ChooserDialog importFragment;

    public IndexClickListener(ChooserDialog dialog, int i) {
        this.index = i;
        this.importFragment = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                // The global flag is raised before the launch and is not reset by this listener.
                ConsentSettings.suppressLock = true;
                ChooserDialog dialog = this.importFragment;
                dialog.launcher.launch(dialog.viewModel.launchInput, null);
                return;
            default:
                SelectionState selectionState = this.importFragment.viewModel;
                selectionState.getClass();
                Log.e("ImportViewModel", "cancelImport: ");
                // The cancelled flag is set before the worker is interrupted, so a worker woken by
                // the interrupt can already see it.
                selectionState.cancelled.set(true);
                selectionState.importing = false;
                selectionState.currentTask = null;
                Thread thread = selectionState.worker;
                if (thread != null) {
                    thread.interrupt();
                }
                this.importFragment.close();
                return;
        }
    }
}
