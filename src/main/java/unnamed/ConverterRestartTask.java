/*
 * Runnable that dismisses a dialog and then acts according to the constructor used. Mode 0 opens a
 * non-cancelable restart prompt on the fragment's activity. Mode 1 clears the converter fragment's
 * converting flag.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fenlavex.player.converter.VideoConverterFragment;

public final class ConverterRestartTask implements Runnable {
    public final int mode;
    public final AlertDialog dialog;
    public final Fragment fragment;

    public ConverterRestartTask(AlertDialog dialog, Fragment fragment) {
        mode = 0;
        this.dialog = dialog;
        this.fragment = fragment;
    }

    public ConverterRestartTask(VideoConverterFragment fragment, AlertDialog dialog) {
        mode = 1;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void run() {

        int mode = this.mode;
        Dialog dialog = this.dialog;
        Fragment fragment = this.fragment;

        switch (mode) {

            case 0:

                dialog.dismiss();

                // A fragment with no activity yields null; the dialog is then dismissed and
                // nothing else is shown.
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    // setCancelable(false) forces a choice between "Restart now", handled by
                    // DialogClickHandler with the activity, and "Later", handled by
                    // DismissListener.
                    new AlertDialog.Builder(activity)
                       .setTitle("Restart required")
                       .setMessage("To enable the Video Converter, the app needs a quick restart.\n\nThis helps load required components properly.")
                       .setCancelable(false)
                       .setPositiveButton("Restart now", new DialogClickHandler(3, activity))
                       .setNegativeButton("Later", new DismissListener(2))
                       .show();
                }
                return;

            // The cast holds because only the constructor that takes a VideoConverterFragment sets
            // mode 1.
            default:

                ((VideoConverterFragment) fragment).isConverting = false;
                dialog.dismiss();
                return;
        }
    }
}
