/*
 * Inflates the recycle bin screen and looks up its list, empty view, storage text, action buttons
 * and selection-bar views once. inflate delegates to bind, so a binding can also be made over a
 * view inflated elsewhere. The fragment works through these fields instead of calling findViewById
 * again.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.strstudioapps.player.stplayer.R;

/** Views of fragment_recycle_bin (hand-written binding). */
public final class FragmentRecycleBinBinding {
    public final View root;
    public final RecyclerView recyclerView;
    public final View emptyView;
    public final TextView storageUsedText;
    public final View selectAllButton;
    public final View restoreButton;
    public final View deleteButton;
    public final View emptyButton;
    public final View settingsButton;
    public final View selectionBar;
    public final TextView selectionCount;
    public final ImageView selectAllIcon;
    public final ImageView deselectIcon;
    public final View normalTitle;
    public final ImageView moreIcon;
    public final ImageView cancelIcon;

    /**
     * Each lookup is cast to its field's type; a view of a different class under one of these ids
     * throws ClassCastException here.
     */
    private FragmentRecycleBinBinding(View root) {
        this.root = root;
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.emptyView = root.findViewById(R.id.emptyView);
        this.storageUsedText = root.findViewById(R.id.storageUsedText);
        this.selectAllButton = root.findViewById(R.id.selectAllButton);
        this.restoreButton = root.findViewById(R.id.restoreButton);
        this.deleteButton = root.findViewById(R.id.deleteButton);
        this.emptyButton = root.findViewById(R.id.emptyButton);
        this.settingsButton = root.findViewById(R.id.settingsButton);
        this.selectionBar = root.findViewById(R.id.selectionBar);
        this.selectionCount = root.findViewById(R.id.selectionCount);
        this.selectAllIcon = root.findViewById(R.id.selectAllIcon);
        this.deselectIcon = root.findViewById(R.id.deselectIcon);
        this.normalTitle = root.findViewById(R.id.normalTitle);
        this.moreIcon = root.findViewById(R.id.moreIcon);
        this.cancelIcon = root.findViewById(R.id.cancelIcon);
    }

    public static FragmentRecycleBinBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, the view handed to bind is the parent, not the layout root.
        return bind(inflater.inflate(R.layout.fragment_recycle_bin, parent, attachToParent));
    }

    /**
     * bind only searches ids inside the given view, so that view must be or contain the recycle
     * bin layout; ids that are not found leave their fields null.
     */
    public static FragmentRecycleBinBinding bind(View root) {
        return new FragmentRecycleBinBinding(root);
    }

    public View getRoot() {
        return this.root;
    }
}
