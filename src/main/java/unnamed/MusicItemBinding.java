/*
 * Finds the views of one music list row once, by id, so adapters bind a row through fields. The
 * same row layout serves songs and the artist, folder and album lists.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.strstudioapps.player.stplayer.R;

/** One row of a music list (music_item): a song, or an artist / folder / album name. */
public final class MusicItemBinding {
    public final View root;
    public final ImageView icon;
    public final ShapeableImageView cover;
    public final TextView title;
    public final TextView subtitle;
    public final ImageView selectedMark;
    public final View watchedBadge;
    public final ImageView moreButton;

    private MusicItemBinding(View root) {
        this.root = root;
        // A field is null when music_item has no view with that id. cover must be a
        // ShapeableImageView and the rest as typed, or the assignment throws ClassCastException.
        this.icon = root.findViewById(R.id.icon);
        this.cover = root.findViewById(R.id.cover);
        this.title = root.findViewById(R.id.title);
        this.subtitle = root.findViewById(R.id.subtitle);
        this.selectedMark = root.findViewById(R.id.selected_mark);
        this.watchedBadge = root.findViewById(R.id.watched_badge);
        this.moreButton = root.findViewById(R.id.more_button);
    }

    public static MusicItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Inflated unattached: the parent only supplies layout parameters, and the RecyclerView
        // attaches the row itself.
        return new MusicItemBinding(inflater.inflate(R.layout.music_item, parent, false));
    }

    public View getRoot() {
        return root;
    }
}
