/*
 * Groups the duplicate-videos screen's views, all supplied by the caller, so the fragment reaches
 * them through one object; getRoot hands back the root layout as a plain View.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** Views of fragment_duplicate (hand-written binding). */
public final class FragmentDuplicateBinding {
    public final ConstraintLayout rootView;
    public final TextView btnDelete;
    public final ImageView optionsImage;
    public final ImageView iconView;
    public final ProgressBar progressBar;
    public final TextView selectionText;
    public final RecyclerView recyclerView;

    /**
     * Each field is stored exactly as passed, with no lookup or null check, so the caller decides
     * which view fills each role.
     */
    public FragmentDuplicateBinding(ConstraintLayout rootView, TextView btnDelete, ImageView optionsImage, ImageView iconView,
            ProgressBar progressBar, TextView selectionText, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.optionsImage = optionsImage;
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.selectionText = selectionText;
        this.recyclerView = recyclerView;
    }

    public View getRoot() {
        return this.rootView;
    }
}
