/*
 * Inflates fragment_details and looks up each view by id once, keeping the results as final
 * fields. coverImage and list are the same objects as artworkView and songsView, not separate
 * views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.strstudioapps.player.stplayer.R;

/**
 * Views of fragment_details (an artist, folder or album): toolbar, the album header (container:
 * artwork, titles) with the divider under it (emptyView), the artist's album strip (recyclerView)
 * and the songs (songsView, also read as list). The artwork is also read as coverImage.
 */
public final class CopyModalBinding {
    public final LinearLayout root;
    public final MaterialToolbar toolbar;
    public final LinearLayout container;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    public final TextView artistView;
    public final TextView infoView;
    public final ShapeableImageView artworkView;
    public final ShapeableImageView coverImage;
    public final View emptyView;
    public final RecyclerView songsView;
    public final RecyclerView list;

    /**
     * findViewById returns null for an id the layout lacks. The root cast throws
     * ClassCastException if the layout's root is not a LinearLayout.
     */
    private CopyModalBinding(View root) {
        this.root = (LinearLayout) root;
        this.toolbar = root.findViewById(R.id.details_toolbar);
        this.container = root.findViewById(R.id.album_header);
        this.recyclerView = root.findViewById(R.id.albums_rv);
        this.titleView = root.findViewById(R.id.album_title);
        this.artistView = root.findViewById(R.id.album_artist);
        this.infoView = root.findViewById(R.id.album_info);
        this.artworkView = root.findViewById(R.id.album_artwork);
        this.coverImage = artworkView;
        this.emptyView = root.findViewById(R.id.details_divider);
        this.songsView = root.findViewById(R.id.songs_rv);
        this.list = songsView;
    }

    public static CopyModalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and adding the view afterwards gives the same result
        // as letting the inflater attach it. parent may be null only when attachToParent is false,
        // because addView is then skipped.
        View view = inflater.inflate(R.layout.fragment_details, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new CopyModalBinding(view);
    }

    public LinearLayout getRoot() {
        return root;
    }
}
