/*
 * Holds direct references to the views of the Home tab layout, so callers reach each view without
 * repeated lookups. inflate builds the layout, adds it to the parent only when asked, and passes
 * it to bind, which runs the constructor. The constructor looks up every view once by id under the
 * root. Several field pairs point at the same view object, so a change made through either name
 * shows in both. The fragment field is filled later and separately through setFragment.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.fenlavex.player.home.HomeFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.strstudioapps.player.stplayer.R;

/**
 * Binding of layout activity_home (the Home tab), written by hand. Some views are read under two
 * names by the code (HomeFragment and HomeClickListener): both fields hold the same view.
 */
public final class ActivityHomeBinding implements ViewBinding {
    /**
     * root and rootLayout are the same FrameLayout; getRoot returns it.
     */
    public final FrameLayout root;
    public final FrameLayout rootLayout;
    public final View headerView;
    public final ImageView menuButton;
    public final ImageView menuIcon;
    public final ImageView searchBackButton;
    public final ImageView searchBackIcon;
    public final TextView titleView;
    public final SearchView searchView;
    public final ImageView proBadge;
    public final ImageView premiumButton;
    public final View promoView;
    public final ImageView notificationButton;
    public final ImageView notificationIcon;
    public final View unreadIndicator;
    public final View headerActions;
    public final ImageView layoutModeButton;
    public final ImageView layoutIcon;
    public final ImageView sortButton;
    public final ImageView searchButton;
    public final View videosTab;
    public final View foldersTab;
    public final View browseButton;
    public final View recycleBinButton;
    public final View toolsButton;
    public final View moreButton;
    public final View selectionBar;
    public final TextView selectionCountText;
    public final ImageView selectAllButton;
    public final ImageView deleteButton;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;
    public final FloatingActionButton resumeButton;
    /** The layout's data-binding variable. */
    public HomeFragment fragment;

    /**
     * findViewById searches the whole tree under root and returns null for an id the layout lacks,
     * so any of these fields can be null without an error here.
     */
    private ActivityHomeBinding(FrameLayout root) {
        this.root = root;
        this.rootLayout = root;
        this.headerView = root.findViewById(R.id.headerView);
        this.menuButton = root.findViewById(R.id.menuButton);
        // menuIcon is only a second name for menuButton, the same object. The same holds for
        // searchBackIcon, notificationIcon and layoutIcon.
        this.menuIcon = menuButton;
        this.searchBackButton = root.findViewById(R.id.searchBackButton);
        this.searchBackIcon = searchBackButton;
        this.titleView = root.findViewById(R.id.titleView);
        this.searchView = root.findViewById(R.id.searchView);
        this.proBadge = root.findViewById(R.id.proBadge);
        this.premiumButton = root.findViewById(R.id.premiumButton);
        // promoView is premiumButton seen as a plain View, not a separate view.
        this.promoView = premiumButton;
        this.notificationButton = root.findViewById(R.id.notificationButton);
        this.notificationIcon = notificationButton;
        this.unreadIndicator = root.findViewById(R.id.unreadIndicator);
        this.headerActions = root.findViewById(R.id.headerActions);
        this.layoutModeButton = root.findViewById(R.id.layoutModeButton);
        this.layoutIcon = layoutModeButton;
        this.sortButton = root.findViewById(R.id.sortButton);
        this.searchButton = root.findViewById(R.id.searchButton);
        this.videosTab = root.findViewById(R.id.videosTab);
        this.foldersTab = root.findViewById(R.id.foldersTab);
        this.browseButton = root.findViewById(R.id.browseButton);
        this.recycleBinButton = root.findViewById(R.id.recycleBinButton);
        this.toolsButton = root.findViewById(R.id.toolsButton);
        this.moreButton = root.findViewById(R.id.moreButton);
        this.selectionBar = root.findViewById(R.id.selectionBar);
        this.selectionCountText = root.findViewById(R.id.selectionCountText);
        this.selectAllButton = root.findViewById(R.id.selectAllButton);
        this.deleteButton = root.findViewById(R.id.deleteButton);
        this.swipeRefresh = root.findViewById(R.id.swipeRefresh);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.resumeButton = root.findViewById(R.id.resumeButton);
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attach false, so inflate returns the new view itself
        // and not the parent. Passing parent still lets the root's layout attributes be resolved
        // against it.
        View view = inflater.inflate(R.layout.activity_home, parent, false);
        // With a null parent nothing is attached, even when attachToParent is true.
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        // When attachToParent is true the view is added to the parent here, before bind runs the
        // lookups.
        return bind(view);
    }

    public static ActivityHomeBinding bind(View view) {
        // The cast requires the layout root to be a FrameLayout; any other root type throws
        // ClassCastException before any lookup.
        return new ActivityHomeBinding((FrameLayout) view);
    }

    /**
     * Only stores the reference; it does not refresh any views.
     */
    public void setFragment(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
