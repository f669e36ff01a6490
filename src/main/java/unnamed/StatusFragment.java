/*
 * Lists media files in a two-column grid with pull-to-refresh, a progress bar and a message line.
 * onCreateView inflates the layout, and onViewCreated binds the views, colours and refresh
 * listener before calling loadStatuses. On API 29 and later loadStatuses clears the list, shows
 * the progress bar and schedules a main-thread task 500 ms later. Older versions read a fixed
 * directory on a background thread. checkPermissions takes the first persisted URI grant; if its
 * tree is readable, it is scanned on a background thread, and otherwise a message is shown.
 */
package unnamed;

import android.content.Context;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.strstudioapps.player.stplayer.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

public final class StatusFragment extends Fragment {
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public MultiTypeAdapter loader;
    public RelativeLayout container;
    public SwipeRefreshLayout swipeRefresh;
    public TextView messageText;
    /**
     * Backing list for the adapter; loadStatuses empties it on API 29 and later before reloading.
     */
    public final ArrayList items = new ArrayList();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getClass() throws NullPointerException for a null inflater.
        inflater.getClass();
        View view = inflater.inflate(R.layout.fragment_videos, container, false);
        return view;
    }

    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {
        v.getClass();
        this.recyclerView = v.findViewById(R.id.recyclerViewVideo);
        progressBar = v.findViewById(R.id.prgressBarVideo);
        container = v.findViewById(R.id.videos_container);
        this.swipeRefresh = v.findViewById(R.id.swipeRefreshLayout);
        messageText = v.findViewById(R.id.messageTextVideo);

        SwipeRefreshLayout colorLayout = this.swipeRefresh;
        if (colorLayout != null) {
            // The refresh spinner cycles through four colours, and the first two are the same app
            // colour.
            colorLayout.setColorSchemeColors(this.requireContext().getColor(R.color.app_color), this.requireContext().getColor(R.color.app_color), this.requireContext().getColor(R.color.primary), this.requireContext().getColor(android.R.color.holo_blue_dark));
        }

        SwipeRefreshLayout refreshLayout = this.swipeRefresh;
        if (refreshLayout != null) {
            // A pull gesture goes to a TaggedDispatcher built with tag 14 and this fragment.
            refreshLayout.setOnRefreshListener(new TaggedDispatcher(14, this));
        }

        RecyclerView fixedList = this.recyclerView;
        if (fixedList != null) {
            // A fixed size lets the list skip re-measuring itself when the adapter's contents
            // change.
            fixedList.setHasFixedSize(true);
        }

        RecyclerView gridList = this.recyclerView;
        if (gridList != null) {
            // library internal (GridLayoutManager's R8-merged defaults):
            /* Object layoutState = GridLayoutManager.P; */
            this.requireContext();
            // A span count of 2 gives two columns per row.
            gridList.setLayoutManager(new GridLayoutManager(this.requireContext(), 2));
        }

        // Loading starts only after every view field above has been assigned, because loadStatuses
        // reads them.
        this.loadStatuses();
    }

    public final void checkPermissions() {
        try {
            // Only the first persisted permission is used below.
            List list = this.requireContext().getContentResolver().getPersistedUriPermissions();
            list.getClass();
            // With no persisted grant, the spinner is hidden and the message asks for access.
            if (list.isEmpty()) {
                ProgressBar bar = this.progressBar;
                if (bar != null) {
                    bar.setVisibility(8);
                }

                TextView message = this.messageText;
                if (message != null) {
                    message.setVisibility(View.VISIBLE);
                }

                TextView messageLabel = this.messageText;
                if (messageLabel != null) {
                    messageLabel.setText(R.string.grant_whatsapp_status);
                }

                SwipeRefreshLayout refreshLayout = this.swipeRefresh;
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
            } else {
                // The first grant's tree is wrapped, and exists and canRead decide whether it is
                // scanned.
                DocumentFile results = DocumentFile.fromTreeUri(this.requireContext(), ((UriPermission) list.get(0)).getUri());
                if (results.exists()) {
                    // DocumentFile.canRead() inlined (library internals):
                    /*
                    Context context = results.context;
                    Uri uri = results.uri;
                    // Readable when read access is granted and the document reports a MIME type
                    boolean readable = (context.checkCallingOrSelfUriPermission(uri, 1) == 0 && !TextUtils.isEmpty(DocumentQueries.queryForString(context, uri, "mime_type")));
                    */
                    boolean readable = results.canRead();
                    if (readable) {
                        // The scan runs on a new single-thread executor. The return skips the
                        // error steps that follow.
                        Executors.newSingleThreadExecutor().execute(new TaskRunnable5(results, 29, this));
                        return;
                    }
                }

                // Reached when the tree is missing or unreadable: the same hide-and-message steps
                // as above, but with the cant_read_status_files text.
                ProgressBar bar = this.progressBar;
                if (bar != null) {
                    bar.setVisibility(8);
                }

                TextView message = this.messageText;
                if (message != null) {
                    message.setVisibility(View.VISIBLE);
                }

                TextView messageLabel = this.messageText;
                if (messageLabel != null) {
                    messageLabel.setText(R.string.cant_read_status_files);
                }

                SwipeRefreshLayout refreshLayout = this.swipeRefresh;
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
            }
        } catch (Exception e) {
            (new Handler(Looper.getMainLooper())).post(new StatusTask(this, 4));
        }
    }

    public final void loadStatuses() {
        // API 29 and later go through the persisted document-tree path. Older versions check
        // StorageLocations.statusDir directly.
        if (Build.VERSION.SDK_INT >= 29) {
            this.items.clear();
            RecyclerView.Adapter adapter = this.loader;
            if (adapter != null) {
                // The adapter is notified at once, so old rows vanish while the delayed load is
                // pending.
                adapter.notifyDataSetChanged();
            }

            ProgressBar bar = this.progressBar;
            if (bar != null) {
                bar.setVisibility(View.VISIBLE);
            }

            TextView message = this.messageText;
            if (message != null) {
                message.setVisibility(View.GONE);
            }

            (new Handler(Looper.getMainLooper())).postDelayed(new StatusTask(this, 0), 500L);
        } else if (StorageLocations.statusDir.exists()) {
            // StatusTask 1 runs on a new single-thread executor, and only when the directory
            // exists.
            Executors.newSingleThreadExecutor().execute(new StatusTask(this, 1));
        } else {
            TextView message = this.messageText;
            if (message != null) {
                message.setVisibility(View.VISIBLE);
            }

            TextView messageLabel = this.messageText;
            if (messageLabel != null) {
                messageLabel.setText(R.string.cant_find_whatsapp_dir);
            }

            // A short toast repeats the message text.
            Toast.makeText(this.requireContext(), this.getString(R.string.cant_find_whatsapp_dir), Toast.LENGTH_SHORT).show();
            SwipeRefreshLayout refreshLayout = this.swipeRefresh;
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }
        }
    }
}
