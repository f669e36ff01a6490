/*
 * Inflates item_mp3_history and finds its two texts and two buttons once, in the constructor.
 * Callers use the views as fields and the inflated view through getRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.strstudioapps.player.stplayer.R;

/** Views of item_mp3_history, one converted file of a converter's history (hand-written binding). */
public final class ItemMp3HistoryBinding {
    public final View root;
    public final TextView fileNameText;
    public final TextView detailsText;
    public final View primaryButton;
    public final View secondaryButton;

    private ItemMp3HistoryBinding(View root) {
        this.root = root;
        this.fileNameText = root.findViewById(R.id.fileNameText);
        this.detailsText = root.findViewById(R.id.detailsText);
        this.primaryButton = root.findViewById(R.id.primaryButton);
        this.secondaryButton = root.findViewById(R.id.secondaryButton);
    }

    /**
     * attachToParent follows LayoutInflater: when true the row is added to parent and parent is
     * returned, so root and the lookups would then be the parent.
     */
    public static ItemMp3HistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ItemMp3HistoryBinding(inflater.inflate(R.layout.item_mp3_history, parent, attachToParent));
    }

    public View getRoot() {
        return this.root;
    }
}
