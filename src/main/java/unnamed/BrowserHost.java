/*
 * Callbacks that a browser page needs from a host screen other than BrowserActivity. The nested
 * holder carries the web file chooser's answer from the chrome client to the screen.
 */
package unnamed;

import android.net.Uri;
import android.webkit.ValueCallback;

/** What a browser page asks of the screen that hosts it (the older DownloaderActivity). */
public interface BrowserHost {

    /**
     * Keeps the web file chooser's callback while the picker runs; BrowserChromeClient stores it
     * here and the screen answers it from onActivityResult (request code 69125).
     */
    interface FilePathCallbackHolder {
        void setFilePathCallback(ValueCallback<Uri[]> callback);

        ValueCallback<Uri[]> getFilePathCallback();
    }
}
