package unnamed;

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
                directoryFragment.refreshFolders(false);
                return;

            default:
                Activity mActivity = directoryFragment.getHostActivity();
                final List<Uri> selectedUris = directoryFragment.uriStore.getUris(true);
                ArrayList<Uri> channels = new ArrayList<>(selectedUris.size());
                for (Uri uri : selectedUris) {
                    DocumentInfo documentInfo = DocumentUtils.fromTree(mActivity, uri);
                    Uri documentUri = documentInfo.uri;
                    Context context = documentInfo.context;
                    if (context.checkCallingOrSelfUriPermission(documentUri, 1) != 0 ||
                            TextUtils.isEmpty(DocumentQueries.queryString(context, documentUri, "mime_type"))) {
                        mActivity.runOnUiThread(new MultiTask(7, directoryFragment, mActivity, uri));
                        directoryFragment.uriStore.remove(uri);
                    } else {
                        channels.add(documentUri);
                    }
                }
                for (int index = 0; index < channels.size(); ++index) {
                    final Uri itemUri = channels.get(index);
                    final GalleryItem directoryItem = new GalleryItem(itemUri);
                    mActivity.runOnUiThread(new TaskRunnable2(directoryFragment, 1, directoryItem));
                }
                mActivity.runOnUiThread(new TaskRunnable2(directoryFragment, 2, channels));
                directoryFragment.folderList.loaded = true;
                return;
        }
    }
}
