/*
 * Runnable that cleans up after a canceled conversion: it marks the fragment idle, closes the
 * dialog, then runs TaskRunner kind 26.
 */
package unnamed;

import android.app.AlertDialog;

import com.fenlavex.player.converter.Mp3ConverterFragment;

/** An MP3 conversion was canceled: the screen is free again, the dialog goes, the user is told (TaskRunner 26). */
public final class DialogDismissTask implements Runnable {
    public final Mp3ConverterFragment fragment;
    public final AlertDialog dialog;

    public DialogDismissTask(Mp3ConverterFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // The flag is cleared first, so the fragment is already idle when TaskRunner 26 runs.
        this.fragment.converting = false;
        this.dialog.dismiss();
        new TaskRunner(26, this.fragment).run();
    }
}
