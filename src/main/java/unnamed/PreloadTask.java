/*
 * Meant for a background thread, since it posts its UI update with runOnUiThread. It reads the
 * encrypted file through the content resolver with the adapter's password, stores the name on the
 * GalleryItem, then posts MultiTask 14 so the page shows it.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import java.io.InputStream;

/**
 * Reads a vault file's original name in the background (for the file name line of its page) when
 * the scan did not; the page's name is shown again afterwards (MultiTask 14).
 */
public final class PreloadTask implements Runnable {
    public final GalleryAdapter adapter;
    public final FragmentActivity activity;
    public final GalleryItem item;
    public final GalleryViewHolder holder;
    public final int position;
    public final int kind;

    public PreloadTask(GalleryAdapter adapter, FragmentActivity activity, GalleryItem item, GalleryViewHolder holder, int position, int kind) {
        this.adapter = adapter;
        this.activity = activity;
        this.item = item;
        this.holder = holder;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The item is marked before any early return, so it counts as preloaded whatever the
        // outcome.
        item.preloaded = true;
        // A name that is already known, or the lack of a file to read, is copied to the result
        // without a UI refresh.
        if (item.originalName != null || item.uri == null) {
            item.preloadResult = item.originalName;
            return;
        }
        char[] password = (char[]) adapter.keyHolder.delegate;
        // Without a password nothing is read, and preloadResult is left as it was.
        if (password == null) {
            return;
        }
        try (InputStream in = activity.getContentResolver().openInputStream(item.uri)) {
            item.originalName = NavigationUtils.decryptOriginalName(in, password, item.version);
        } catch (Exception e) {
            e.printStackTrace();
        }
        item.preloadResult = item.originalName;
        activity.runOnUiThread(new MultiTask(14, adapter, holder, item));
    }
}
