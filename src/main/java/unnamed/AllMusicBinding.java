/*
 * Holds the views of the all-songs layout as final fields, so AllMusicFragment reads them without
 * repeated lookups. The alias fields hold the same objects as backButton, crossButton and toolbar.
 * A listener or visibility set through one name is therefore seen through the other.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of fragment_all_music (the all songs tab), found by AllMusicFragment.onCreateView. The
 * header's back button and the selection bar's cross are also read as headerButton/headerIcon, and
 * the toolbar as searchToolbar.
 */
public final class AllMusicBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final ImageView backButton;
    public final ImageView crossButton;
    public final Toolbar toolbar;
    public final Toolbar searchToolbar;
    public final TextView selectedCountText;
    public final LinearLayout selectionContainer;
    public final TextView toolbarTitle;
    public final View headerButton;
    public final ImageView headerIcon;

    /**
     * The three alias fields are not parameters: they take the backButton, crossButton and toolbar
     * references passed here.
     */
    public AllMusicBinding(ConstraintLayout root, RecyclerView recyclerView, ImageView backButton, ImageView crossButton,
            Toolbar toolbar, TextView selectedCountText, LinearLayout selectionContainer, TextView toolbarTitle) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.backButton = backButton;
        this.crossButton = crossButton;
        this.toolbar = toolbar;
        this.searchToolbar = toolbar;
        this.selectedCountText = selectedCountText;
        this.selectionContainer = selectionContainer;
        this.toolbarTitle = toolbarTitle;
        this.headerButton = backButton;
        this.headerIcon = crossButton;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
