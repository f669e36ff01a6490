/*
 * Builds and queues one DownloadManager request.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

/** Hands a browser download to the system DownloadManager, with the page's user agent and cookies. */
public final class DownloadHelper {
    private DownloadHelper() {
    }

    public static long enqueue(Context context, String url, String fileName, String userAgent, String cookie, String mimeType) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // Optional headers and the MIME type are added only when given.
        if (userAgent != null) {
            request.addRequestHeader("User-Agent", userAgent);
        }
        if (cookie != null) {
            request.addRequestHeader("Cookie", cookie);
        }
        if (mimeType != null) {
            request.setMimeType(mimeType);
        }
        request.setTitle(fileName);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // fileName is both the notification title and the file name in the public Downloads
        // folder.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // Returns the id DownloadManager assigns to the queued download.
        return manager.enqueue(request);
    }
}
