/*
 * Runs either a small action-bar update or a scan of saved folders for DirectoryFragment. The scan
 * checks each saved folder URI on the calling thread, drops folders that can no longer be used,
 * and posts every UI change to the activity's UI thread. Surviving folders are posted one at a
 * time as gallery items, followed by the whole list.
 */
package unnamed;

import androidx.documentfile.provider.DocumentFile;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.fenlavex.player.vault.DirectoryFragment;

import java.util.ArrayList;
import java.util.List;

public final class DirectoryTask implements Runnable {
    public final int mode;
    public final DirectoryFragment targetFragment;

    public DirectoryTask(DirectoryFragment directoryFragment, int i) {
        this.mode = i;
        this.targetFragment = directoryFragment;
    }

    @Override
    public final void run() {
        int i = this.mode;
        DirectoryFragment directoryFragment = this.targetFragment;
        switch (i) {
            case 0:
                directoryFragment.updateActionBar(false);
                return;

            default:
                Activity mActivity = directoryFragment.getActivity();
                // A fragment no longer attached to an activity has nothing to update, so the task
                // stops.
                if (mActivity == null) {
                    return;
                }
                final List<Uri> selectedUris = directoryFragment.preferences.getUris(true);
                ArrayList<Uri> channels = new ArrayList<>(selectedUris.size());
                for (Uri uri : selectedUris) {
                    DocumentFile documentInfo = VaultFiles.fromTreeUri(mActivity, uri);
                    Uri documentUri = documentInfo.getUri();
                    Context context = mActivity;
                    // A plain (file) folder has no Uri permission or document type: it counts as
                    // gone only when it cannot be read.
                    boolean plainFolder = "file".equals(documentUri.getScheme());
                    // A content URI counts as gone when the permission check returns non-zero (not
                    // granted) or when the document reports an empty type.
                    if (plainFolder ? !documentInfo.canRead() : context.checkCallingOrSelfUriPermission(documentUri, 1) != 0 ||
                            TextUtils.isEmpty(documentInfo.getType())) {
                        // The UI notice is posted before the folder is removed from preferences.
                        mActivity.runOnUiThread(new MultiTask(7, directoryFragment, mActivity, uri));
                        directoryFragment.preferences.remove(uri);
                    } else {
                        channels.add(documentUri);
                    }
                }
                for (int index = 0; index < channels.size(); ++index) {
                    final Uri itemUri = channels.get(index);
                    final GalleryItem directoryItem = new GalleryItem(itemUri);
                    // Posts one UI task for each surviving folder, in list order.
                    mActivity.runOnUiThread(new TaskRunnable2(directoryFragment, 1, directoryItem));
                }
                mActivity.runOnUiThread(new TaskRunnable2(directoryFragment, 2, channels));
                // Set on this thread right after the tasks are posted, so it can be true before
                // they have run on the UI thread.
                directoryFragment.browserViewModel.loaded = true;
                return;
        }
    }
}
