package unnamed;

import android.webkit.JavascriptInterface;

public final class PlaybackBridge {
    public final BrowserFragment playback;

    public PlaybackBridge(BrowserFragment browserFragment) {
        this.playback = browserFragment;
    }

    @JavascriptInterface
    public void onPlaybackState(String arguments) {
        BaseFragment baseFragment = this.playback;
        if (!baseFragment.isAttached()) {
            return;
        }
        baseFragment.getHostActivity().runOnUiThread(new TaskRunnable(this, 13, arguments));
    }
}
