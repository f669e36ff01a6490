/*
 * Inflates layout vault_gallery_item without attaching it to a parent, then looks up each child
 * view once. A pager page can then reach its views through final fields instead of repeated
 * findViewById calls. The constructor is private and is only reached through inflate, so every
 * binding belongs to a freshly inflated view tree.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.strstudioapps.player.stplayer.R;

/** View binding of layout/vault_gallery_item: one page of the vault pager. */
public final class GalleryItemBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout contentContainer;
    public final View controlsPanel;
    public final View controlsView;
    public final TextView fileNameText;
    public final ImageView backButton;
    public final View notePanel;
    public final TextView noteText;
    public final View noteContainer;
    public final View noteBackground;
    public final ImageView expandIcon;
    public final View primaryButton;
    public final View secondaryButton;

    private GalleryItemBinding(View v) {
        // The cast requires the layout's top view to be a ConstraintLayout; any other root type
        // throws ClassCastException here.
        root = (ConstraintLayout) v;
        // Each lookup returns null when the layout has no view with that id, and the field then
        // stays null for the binding's lifetime.
        contentContainer = v.findViewById(R.id.contentContainer);
        controlsPanel = v.findViewById(R.id.controlsPanel);
        controlsView = v.findViewById(R.id.controlsView);
        fileNameText = v.findViewById(R.id.fileNameText);
        backButton = v.findViewById(R.id.backButton);
        notePanel = v.findViewById(R.id.notePanel);
        noteText = v.findViewById(R.id.noteText);
        noteContainer = v.findViewById(R.id.noteContainer);
        noteBackground = v.findViewById(R.id.noteBackground);
        expandIcon = v.findViewById(R.id.expandIcon);
        primaryButton = v.findViewById(R.id.primaryButton);
        secondaryButton = v.findViewById(R.id.secondaryButton);
    }

    public static GalleryItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the pager's RecyclerView adds the page view itself; parent
        // only supplies the layout parameters.
        return new GalleryItemBinding(inflater.inflate(R.layout.vault_gallery_item, parent, false));
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
