/*
 * Handles clicks for a MoveFragment. Id 0 sets ConsentSettings.suppressLock and launches the
 * fragment's media picker with the view model's pickRequest; any other id cancels the move and
 * dismisses the dialog.
 */
package unnamed;

import android.util.Log;
import android.view.View;

public final class ClickListener2 implements View.OnClickListener {
    public final int id;
    public final MoveFragment fragment;

    public ClickListener2(MoveFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int id = this.id;
        MoveFragment fragment = this.fragment;
        switch (id) {
            default:
                MoveViewModel viewModel = fragment.viewModel;
                Log.e("MoveViewModel", "cancel: ");
                // The cancelled flag is set, moving is cleared and the worker thread is
                // interrupted before dismissing, so the cancel is recorded before the dialog goes
                // away.
                viewModel.cancelled.set(true);
                viewModel.moving = false;
                Thread workerThread = viewModel.worker;
                if (workerThread != null) {
                    workerThread.interrupt();
                }
                fragment.dismiss();
                return;
            case 0:
                ConsentSettings.suppressLock = true;
                fragment.pickMediaLauncher.launch(fragment.viewModel.pickRequest, null);
        }
    }
}
