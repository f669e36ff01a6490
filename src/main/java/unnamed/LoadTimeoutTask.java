/*
 * Runs after a delay with the attempt number of one load. It acts only while that number still
 * equals manager.loadAttempts and the static AppOpenManager.adInProgress flag is set; any other
 * case leaves everything as is.
 */
package unnamed;

import android.util.Log;

/**
 * Kind 0: the app-open ad of one attempt took too long; if that attempt is still the running one,
 * give up on it, close the loader dialog and let the app go on.
 */
public final class LoadTimeoutTask implements Runnable {
    public final int attempt;
    public final int kind;
    public final AppOpenManager manager;

    public LoadTimeoutTask(int attempt, int kind, AppOpenManager manager) {
        this.attempt = attempt;
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public void run() {
        if (attempt == manager.loadAttempts && AppOpenManager.adInProgress) {
            Log.d("AppOpenManager", "App open ad load timed out");
            // Clears the shared flag before hiding the dialog, so the attempt counts as given up.
            AppOpenManager.adInProgress = false;
            GlobalLoader.hideDialog();
        }
    }
}
