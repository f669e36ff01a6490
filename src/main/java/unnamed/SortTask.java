/*
 * Copies the view model's item list under the shared lock and sorts the copy with VaultFiles.sort.
 * It then records the mode and posts a MultiTask of kind 6 to the UI thread. That task gets both
 * the live list and the sorted copy, so the swap happens on the main thread.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;

/**
 * Sorts the files of a vault folder screen by a sort mode of the sort sheet (kind 4: the vault's
 * folder screens) and shows them again. Runs on a worker thread.
 */
public final class SortTask implements Runnable {
    public final int mode;
    public final int kind;
    public final DirectoryBaseFragment fragment;

    public SortTask(int mode, int kind, DirectoryBaseFragment fragment) {
        this.mode = mode;
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Activity activity = fragment.getActivity();
        // A detached fragment has no activity to post back to, so the sort is skipped entirely.
        if (activity == null) {
            return;
        }
        synchronized (DirectoryBaseFragment.LOCK) {
            // Sorting a copy leaves the live list untouched on this worker thread.
            ArrayList<GalleryItem> items = new ArrayList<>(fragment.browserViewModel.items);
            VaultFiles.sort(items, mode);
            fragment.browserViewModel.sortMode = mode;
            activity.runOnUiThread(new MultiTask(6, fragment, fragment.browserViewModel.items, items));
        }
    }
}
