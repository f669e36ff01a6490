/*
 * Holds the views of the directory screen, which the code that inflates the layout passes in
 * ready-made, and returns the root through getRoot. Each field in the second group is an alias of
 * a view in the first group and is set once in the constructor. Screens that use different names
 * therefore reach the very same view objects, and a change made through either name shows under
 * both.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.fenlavex.player.vault.fastscroll.views.FastScrollRecyclerView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * View binding of layout/fragment_directory (DirectoryBaseFragment). DirectoryFragment names the
 * buttons by what they do: expandButton/toggleIcon is the "+" button (fab), newDirectoryButton
 * and conditionalButton "add folder" (shown at the vault root only), copyButton "add text",
 * moveButton "import media", addFilesButton the empty-folder text (tap to import), locationButton
 * "remove folders", pathBar the remove-folders group.
 */
public final class FragmentDirectoryBinding {
    public final ConstraintLayout contentLayout;
    public final LoadingBinding loading;
    public final FloatingActionButton fab;
    public final ExtendedFloatingActionButton fabAddFolder;
    public final ExtendedFloatingActionButton fabAddText;
    public final ExtendedFloatingActionButton fabImportMedia;
    public final FloatingActionButton fabRemoveFolders;
    public final LinearLayoutCompat fabsContainer;
    public final ConstraintLayout layoutFabsAdd;
    public final ConstraintLayout layoutFabsRemoveFolders;
    public final TextView emptyView;
    public final FastScrollRecyclerView recyclerView;
    public final ViewPager2 viewPager;

    /**
     * None of these is a separate view: each is copied from a field above in the constructor, so
     * it is null exactly when its source is.
     */
    public final View expandButton;
    public final View toggleIcon;
    public final View newDirectoryButton;
    public final View conditionalButton;
    public final View copyButton;
    public final View moveButton;
    public final View addFilesButton;
    public final View locationButton;
    public final View pathBar;
    /** The grid, as the "All" screen names it. */
    public final FastScrollRecyclerView fileList;

    /**
     * No lookup or null check happens here: the caller supplies each view, and the aliases below
     * copy those same references.
     */
    public FragmentDirectoryBinding(ConstraintLayout root, LoadingBinding loading, FloatingActionButton fab,
                                    ExtendedFloatingActionButton fabAddFolder, ExtendedFloatingActionButton fabAddText,
                                    ExtendedFloatingActionButton fabImportMedia, FloatingActionButton fabRemoveFolders,
                                    LinearLayoutCompat fabsContainer, ConstraintLayout layoutFabsAdd,
                                    ConstraintLayout layoutFabsRemoveFolders, TextView emptyView,
                                    FastScrollRecyclerView recyclerView, ViewPager2 viewPager) {
        this.contentLayout = root;
        this.loading = loading;
        this.fab = fab;
        this.fabAddFolder = fabAddFolder;
        this.fabAddText = fabAddText;
        this.fabImportMedia = fabImportMedia;
        this.fabRemoveFolders = fabRemoveFolders;
        this.fabsContainer = fabsContainer;
        this.layoutFabsAdd = layoutFabsAdd;
        this.layoutFabsRemoveFolders = layoutFabsRemoveFolders;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.viewPager = viewPager;
        // These lines only copy references; if one of the parameters above is swapped for another
        // view, its aliases follow it.
        this.expandButton = fab;
        this.toggleIcon = fab;
        this.newDirectoryButton = fabAddFolder;
        this.conditionalButton = fabAddFolder;
        this.copyButton = fabAddText;
        this.moveButton = fabImportMedia;
        this.addFilesButton = emptyView;
        this.locationButton = fabRemoveFolders;
        this.pathBar = layoutFabsRemoveFolders;
        this.fileList = recyclerView;
    }

    /**
     * Returns the same object as contentLayout.
     */
    public ConstraintLayout getRoot() {
        return contentLayout;
    }
}
