/*
 * Runnable steps of the status list, chosen by kind. Kind 1 runs on a worker thread: it builds the
 * list of status videos and posts a ListUpdateTask back through the main looper. Kinds 0 and 4
 * touch the fragment directly, so they must run on the main thread. The fragment's views may
 * already be released by the time any step runs, which is why every view is null-checked.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.strstudioapps.player.stplayer.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Steps of the status list: kind 0 checks the granted folder and lists it (API 29+), kind 1 lists
 * the .mp4 files of the status folder below API 29 (off the main thread), kind 4 shows that the
 * statuses cannot be read.
 */
public final class StatusTask implements Runnable {
    public final StatusFragment fragment;
    public final int kind;

    public StatusTask(StatusFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                // Posted work can outlive the fragment, so the check runs only while the fragment
                // is still added.
                if (fragment.isAdded()) {
                    fragment.checkPermissions();
                }
                return;
            case 1: {
                ArrayList<FileEntry> entries = new ArrayList<>();
                // listFiles gives null when the folder is missing or unreadable; that case posts
                // an empty list instead of failing.
                File[] files = StorageLocations.statusDir.listFiles();
                if (files != null) {
                    // File objects sort by path, and since they share one folder, rows come out
                    // ordered by file name.
                    Arrays.sort(files);
                    for (File file : files) {
                        // The extension check ignores case, so clip.MP4 is kept, while clip.jpg
                        // and subfolders are dropped.
                        if (file.isFile() && file.getName().toLowerCase().endsWith(".mp4")) {
                            entries.add(new FileEntry(file));
                        }
                    }
                }
                // The list is built off the main thread but handed to the fragment on the main
                // looper, where its views may be touched.
                new Handler(Looper.getMainLooper()).post(new ListUpdateTask(entries, fragment));
                return;
            }
            default: {
                // Progress, message and refresh are each null-checked and updated independently,
                // so a missing view does not stop the others.
                if (fragment.progressBar != null) {
                    fragment.progressBar.setVisibility(View.GONE);
                }
                if (fragment.messageText != null) {
                    fragment.messageText.setVisibility(View.VISIBLE);
                    fragment.messageText.setText(R.string.cant_read_status_files);
                }
                SwipeRefreshLayout refreshLayout = fragment.swipeRefresh;
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
                return;
            }
        }
    }
}
