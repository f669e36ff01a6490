/*
 * Holds the view shown inside one vault pager page. Only the player page is built here: its root
 * and content are the same inflated view, and inflate adds that view to the container itself.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.strstudioapps.player.stplayer.R;

/** The content view of a vault pager page: the image view, the GIF view or the player. */
public final class MediaViewBinding {
    public final View root;
    public final View content;

    public MediaViewBinding(View root, View content, int kind) {
        this.root = root;
        this.content = content;
    }

    /** Inflates a player page (layout/adapter_gallery_viewpager_item_video) into the page's content container. */
    public static MediaViewBinding inflate(LayoutInflater inflater, ViewGroup container) {
        // Inflated unattached and then added by hand, so the returned view is the page layout's
        // own root rather than the container.
        View view = inflater.inflate(R.layout.adapter_gallery_viewpager_item_video, container, false);
        container.addView(view);
        return new MediaViewBinding(view, view, 3);
    }
}
