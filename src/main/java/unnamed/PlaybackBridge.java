/*
 * Object given to a web page so its script can report playback state, which is handed to the
 * browser fragment on the UI thread.
 */
package unnamed;

import android.webkit.JavascriptInterface;

import androidx.fragment.app.Fragment;

public final class PlaybackBridge {
    public final BrowserFragment playback;

    public PlaybackBridge(BrowserFragment browserFragment) {
        this.playback = browserFragment;
    }

    /**
     * Methods called from script run off the UI thread, so the work is posted to the UI thread.
     */
    @JavascriptInterface
    public void onPlaybackState(String arguments) {
        Fragment baseFragment = this.playback;
        // Skipped when the fragment is not attached, since requireActivity would throw.
        if (!baseFragment.isAdded()) {
            return;
        }
        baseFragment.requireActivity().runOnUiThread(new TaskRunnable(this, 13, arguments));
    }
}
