/*
 * Holds the root and the text view of a vault text page. getRoot returns the root as a plain View
 * for callers that only need to attach it.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of layout/adapter_gallery_viewpager_item_text. */
public final class TextBinding {
    public final ConstraintLayout root;
    public final TextView textView;

    public TextBinding(ConstraintLayout root, TextView textView, int unused) {
        this.root = root;
        this.textView = textView;
    }

    public View getRoot() {
        return root;
    }
}
