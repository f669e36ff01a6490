/*
 * Holds the views of the activity_video_files layout: bind looks up the swipe-refresh layout and
 * the video list once from the given root, so callers reach them as fields.
 */
package ad;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.strstudioapps.player.stplayer.R;

/**
 * The older folder screen's binding (home/VideoFilesActivity) of activity_video_files, the layout
 * the folder screen (VideoFilesFragment) also shows: its refresh layout and video list.
 */
public final class ActivityVideoFilesBinding {
    public final View root;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView recyclerView;

    private ActivityVideoFilesBinding(View root) {
        this.root = root;
        // findViewById gives null when the root lacks the id, so a layout without it leaves the
        // field null.
        this.swipeRefreshLayout = root.findViewById(R.id.swipe_refresh_videos);
        this.recyclerView = root.findViewById(R.id.videos_rv);
    }

    public static ActivityVideoFilesBinding bind(View root) {
        return new ActivityVideoFilesBinding(root);
    }

    public View getRoot() {
        return root;
    }
}
