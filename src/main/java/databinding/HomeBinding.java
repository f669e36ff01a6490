/*
 * Inflates activity_folder with no parent and resolves its info and sort buttons, five tab labels,
 * the swipe-refresh wrapper and the list once by id. The private constructor leaves inflate as the
 * only way to build it, and getRoot returns the view the caller must attach.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.strstudioapps.player.stplayer.R;

/**
 * The older home screen's binding (home/HomeActivity) of its own layout activity_folder
 * (activity_home is the Home tab's, bound by unnamed.ActivityHomeBinding).
 */
public final class HomeBinding {
    public final View root;
    public final View infoButton;
    public final View sortButton;
    public final TextView videosTab;
    public final TextView musicTab;
    public final TextView foldersTab;
    public final TextView downloaderTab;
    public final TextView streamTab;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView recyclerView;

    private HomeBinding(View root) {
        this.root = root;
        // infoButton and sortButton are typed as plain View, so any view type in the layout fits
        // them.
        this.infoButton = root.findViewById(R.id.infoButton);
        this.sortButton = root.findViewById(R.id.sortButton);
        this.videosTab = root.findViewById(R.id.videosTab);
        this.musicTab = root.findViewById(R.id.musicTab);
        this.foldersTab = root.findViewById(R.id.foldersTab);
        this.downloaderTab = root.findViewById(R.id.downloaderTab);
        this.streamTab = root.findViewById(R.id.streamTab);
        this.swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        // An id missing from the layout leaves the matching field null.
        this.recyclerView = root.findViewById(R.id.recyclerView);
    }

    public static HomeBinding inflate(LayoutInflater inflater) {
        return new HomeBinding(inflater.inflate(R.layout.activity_folder, (ViewGroup) null, false));
    }

    public View getRoot() {
        return root;
    }
}
