/*
 * Wraps a percentage in a Runnable so a worker can post it to the main thread, where the dialog's
 * message is replaced with text such as "42%".
 */
package unnamed;

import android.app.AlertDialog;

/** Shows a conversion's progress in its dialog (kind 1 MP3, 3 video), on the main thread. */
public final class ProgressUpdateTask implements Runnable {
    public final AlertDialog dialog;
    public final int progress;
    public final int kind;

    public ProgressUpdateTask(AlertDialog dialog, int progress, int kind) {
        this.dialog = dialog;
        this.progress = progress;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The whole message is overwritten each time with just the number and a percent sign.
        this.dialog.setMessage(this.progress + "%");
    }
}
