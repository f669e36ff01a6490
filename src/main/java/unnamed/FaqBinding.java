/*
 * Wraps the FAQ layout's views: inflate builds the layout and bind looks up its back button and
 * text once.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.strstudioapps.player.stplayer.R;

/** Binding of fragment_frequently_asked_questions: the back button and the FAQ text. */
public final class FaqBinding {
    public final View root;
    public final View backButton;
    public final TextView faqText;

    private FaqBinding(View root) {
        this.root = root;
        this.backButton = root.findViewById(R.id.backButton);
        this.faqText = root.findViewById(R.id.faqText);
    }

    /**
     * attachToParent is passed straight to the inflater, so true adds the root to parent.
     */
    public static FaqBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.fragment_frequently_asked_questions, parent, attachToParent));
    }

    /**
     * An id absent from the layout leaves its field null.
     */
    public static FaqBinding bind(View root) {
        return new FaqBinding(root);
    }

    public View getRoot() {
        return root;
    }
}
