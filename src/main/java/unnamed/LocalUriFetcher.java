/*
 * Opens data for a Uri through the subclass's openData, keeps the result in data and hands it to
 * the callback; cleanup later passes that same object to closeData. Only FileNotFoundException is
 * reported through onLoadFailed, and cancel does nothing, so a started load runs to its end.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class LocalUriFetcher implements DataFetcher {
    public Object data;
    public final ContentResolver contentResolver;
    public final boolean enabled;
    public final Uri uri;

    public LocalUriFetcher(ContentResolver contentResolver, Uri uri, boolean enabled) {
        this.contentResolver = contentResolver;
        this.uri = uri;
        this.enabled = enabled;
    }

    @Override
    public final void loadData(Priority priority, DataFetcherCallback callback) {
        try {
            Uri uri = this.uri;
            Object obj = this.openData(this.contentResolver, uri);
            // Stored before the callback so cleanup can still close it if the callback throws.
            this.data = obj;
            callback.onDataReady(obj);
        } catch (FileNotFoundException e) {
            // 3 is Log.DEBUG, so the stack trace is logged only when debug logging is on for this
            // tag.
            if (Log.isLoggable("LocalUriFetcher", 3)) {
                Log.d("LocalUriFetcher", "Failed to open Uri", e);
            }
            callback.onLoadFailed(e);
        }
    }

    @Override
    public final int getDataSource() {
        return 1;
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final void cleanup() {
        Object obj = this.data;
        if (obj != null) {
            try {
                // A failure to close is ignored; data is not cleared, so a second cleanup calls
                // closeData again.
                this.closeData(obj);
            } catch (IOException unused) {
            }
        }
    }

    public abstract void closeData(Object data) throws IOException;

    public abstract Object openData(ContentResolver contentResolver, Uri uri) throws FileNotFoundException;
}
