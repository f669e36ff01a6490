/*
 * Holds the larger-files screen's views, which are passed in; nothing is looked up here.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** Views of fragment_larger_files (hand-written binding). */
public final class LargerFilesBinding {
    public final ConstraintLayout rootView;
    public final TextView btnDelete;
    public final ImageView imageView;
    public final ProgressBar progressBar;
    public final CheckBox selectAllCheck;
    public final TextView selectionText;
    public final TextView sizeLabel;
    public final TextView sizeSelector;
    public final RecyclerView recyclerView;

    /**
     * The arguments go to the fields in order, and four of them are TextViews, so swapping two of
     * those would compile but bind the wrong view.
     */
    public LargerFilesBinding(ConstraintLayout rootView, TextView btnDelete, ImageView imageView, ProgressBar progressBar, CheckBox selectAllCheck,
            TextView selectionText, TextView sizeLabel, TextView sizeSelector, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.selectAllCheck = selectAllCheck;
        this.selectionText = selectionText;
        this.sizeLabel = sizeLabel;
        this.sizeSelector = sizeSelector;
        this.recyclerView = recyclerView;
    }

    /**
     * Returns the ConstraintLayout passed first.
     */
    public View getRoot() {
        return this.rootView;
    }
}
