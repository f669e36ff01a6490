/*
 * Holds the views of one album card in an artist's album strip: its cover, title, total duration
 * and year. The caller finds the views and passes them in.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/** One album card of an artist's album strip (album_item). */
public final class AlbumItemBinding {
    public final MaterialCardView card;
    public final TextView title;
    public final ImageView cover;
    public final TextView totalDuration;
    public final TextView year;

    /**
     * Stores the views exactly as passed, with no null checks.
     */
    public AlbumItemBinding(MaterialCardView card, TextView title, ImageView cover, TextView totalDuration, TextView year) {
        this.card = card;
        this.title = title;
        this.cover = cover;
        this.totalDuration = totalDuration;
        this.year = year;
    }
}
