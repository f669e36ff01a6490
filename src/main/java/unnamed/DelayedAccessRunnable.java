/*
 * Runnable that, when run, clears the status saver fragment's refreshScheduled flag so the folder
 * can be requested again; kind is stored, but run does not read it.
 */
package unnamed;

import com.fenlavex.player.statusdownloader.StatusDownloaderFragment;

/** Kind 1: posted 1.5 s after a folder request, lets the status saver ask for the folder again. */
public final class DelayedAccessRunnable implements Runnable {
    public final StatusDownloaderFragment fragment;
    public final int kind;

    public DelayedAccessRunnable(StatusDownloaderFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        fragment.refreshScheduled = false;
    }
}
