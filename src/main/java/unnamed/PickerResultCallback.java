/*
 * Receives the tree Uri that a folder picker returns and hands it to the owning CopyModal;
 * keepFolder always runs before startCopy, so the folder is registered before any copying begins.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

/**
 * The copy sheet's folder picker result: the picked folder becomes a vault folder (its permission
 * is kept) and the copy goes there. Also the copy's link back to its sheet (fragment).
 */
public final class PickerResultCallback implements ActivityResultCallback<Uri> {
    public final CopyModal fragment;

    public PickerResultCallback(CopyModal fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Uri uri) {
        Context context = fragment.getContext();
        // A cancelled picker gives null and a detached sheet has no context; in either case
        // nothing happens.
        if (uri == null || context == null) {
            return;
        }
        MoveTargetCallback.keepFolder(context, uri);
        fragment.startCopy(uri, VaultFiles.formatPath(uri, false));
    }
}
