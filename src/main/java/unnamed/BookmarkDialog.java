/*
 * Asks for a bookmark title and saves the page as a link. show reads bookmark, so that field must
 * be set first. The Save button hands the edited text to save. save takes the current tab's
 * favicon as PNG bytes, writes one row through a BookmarkStore that it opens and closes itself,
 * and confirms with a toast.
 */
package unnamed;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.Toast;

import com.fenlavex.player.stbrowser.BrowserActivity;

import java.io.ByteArrayOutputStream;

/** "Bookmark page": asks for the title and stores the page as a link in the bookmarks root. */
public final class BookmarkDialog {
    public BrowserActivity activity;
    /**
     * show reads its title and url, so it must be set before show is called.
     */
    public BookmarkData bookmark;

    public BookmarkDialog(BrowserActivity activity) {
        this.activity = activity;
    }

    public final void show() {
        EditText input = new EditText(activity);
        input.setText(bookmark.title);
        input.setSingleLine(true);
        new AlertDialog.Builder(activity)
                .setTitle("Bookmark page")
                .setMessage(bookmark.url)
                .setView(input)
                .setPositiveButton("Save", (dialog, which) -> save(input.getText().toString()))
                .setNegativeButton("Cancel", new DismissListener(0))
                .show();
    }

    public final void save(String title) {
        byte[] icon = null;
        BrowserFragment tab = activity.browserFragment.getBrowser();
        // When there is no current tab or it has no WebView, the link is stored without an icon
        // (icon stays null).
        Bitmap favicon = tab != null && tab.webView != null ? tab.webView.getFavicon() : null;
        if (favicon != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            favicon.compress(Bitmap.CompressFormat.PNG, 100, out);
            icon = out.toByteArray();
        }
        BookmarkStore store = new BookmarkStore(activity);
        // An empty title falls back to the URL, so the row never shows blank text. The store is
        // closed right after this single write.
        store.addLink("bookmarks", title.isEmpty() ? bookmark.url : title, bookmark.url, icon);
        store.close();
        Toast.makeText(activity, "Bookmark added", Toast.LENGTH_SHORT).show();
    }
}
