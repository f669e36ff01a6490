/*
 * Reports a finished copy, move, export or deletion on the folder screen with a toast that
 * includes the file count. If the fragment still has its view and media adapter, moved or deleted
 * files are removed from the shared list under DirectoryBaseFragment.LOCK. Both adapters are then
 * refreshed, the fragment is told whether the list is now empty, and selection mode ends.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import com.strstudioapps.player.stplayer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the end of a copy, move, export or deletion on the folder screen (UI thread): code 0
 * exported, 1 moved, 2 copied, 3 deleted. Moved and deleted files leave the screen's lists.
 */
public final class OperationResultTask implements Runnable {
    public final DirectoryBaseFragment fragment;
    public final Activity activity;
    public final List<GalleryItem> items;
    public final int code;

    public OperationResultTask(DirectoryBaseFragment fragment, Activity activity, List<GalleryItem> items, int code) {
        this.fragment = fragment;
        this.activity = activity;
        // The list is copied, so later changes to the caller's list cannot alter the count shown
        // or the files removed.
        this.items = new ArrayList<>(items);
        this.code = code;
    }

    @Override
    public void run() {
        int message;
        switch (code) {
            case 0:
                message = R.string.gallery_selected_files_exported;
                break;
            case 1:
                message = R.string.gallery_selected_files_moved;
                break;
            case 2:
                message = R.string.gallery_selected_files_copied;
                break;
            default:
                // Any code other than 0, 1 or 2 is reported as a deletion.
                message = R.string.gallery_selected_files_deleted;
                break;
        }
        Toast.makeText(activity, activity.getString(message, items.size()), Toast.LENGTH_SHORT).show();
        // The toast is shown even after the fragment's view is gone; only the list updates need a
        // live view and adapter.
        if (fragment.getView() == null || fragment.mediaAdapter == null) {
            return;
        }
        // Exported and copied files stay where they were, so only moves and deletions change the
        // list.
        if (code == 1 || code == 3) {
            synchronized (DirectoryBaseFragment.LOCK) {
                fragment.browserViewModel.items.removeAll(items);
            }
            fragment.mediaAdapter.notifyDataSetChanged();
            fragment.pagerAdapter.notifyDataSetChanged();
            fragment.onFilesLoaded(fragment.browserViewModel.items.isEmpty());
        }
        fragment.mediaAdapter.setSelecting(false);
    }
}
