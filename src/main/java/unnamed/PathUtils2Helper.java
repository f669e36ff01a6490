/*
 * Finds the name to show for a picked file's uri, preferring the provider's display name column.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

/** The name a picked file is shown under. */
public final class PathUtils2Helper {
    private PathUtils2Helper() {
    }

    /** The provider's display name of the uri, else its last path segment (null when it has none). */
    public static String getDisplayName(Context context, Uri uri) {
        // try-with-resources closes the cursor on every path. A failed query is logged and falls
        // through to the uri's last path segment.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uri.getLastPathSegment();
    }
}
