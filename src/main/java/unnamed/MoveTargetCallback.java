/*
 * Receives the folder picked for a move and keeps access to it. It registers the folder with the
 * vault, then asks the move sheet to start moving there. keepFolder is static, so other code can
 * do the same keeping without a callback.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

/**
 * The move sheet's folder picker result: the picked folder becomes a vault folder and the move
 * goes there. Also the move's link back to its sheet (fragment).
 */
public final class MoveTargetCallback implements ActivityResultCallback<Uri> {
    public final MoveFragment fragment;

    public MoveTargetCallback(MoveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Uri uri) {
        Context context = fragment.getContext();
        // The uri is null when the picker returns nothing, and the context is null once the sheet
        // is detached; in either case no move starts.
        if (uri == null || context == null) {
            return;
        }
        keepFolder(context, uri);
        fragment.startMove(uri, VaultFiles.formatPath(uri, false));
    }

    /** Keeps read/write access to a picked folder and adds it to the vault's folders. */
    static void keepFolder(Context context, Uri uri) {
        // A SecurityException, thrown when the uri grants no persistable access, is only printed;
        // the folder is still registered below.
        try {
            context.getContentResolver().takePersistableUriPermission(uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        PreferenceStore.get(context).open(uri, true, null);
    }
}
