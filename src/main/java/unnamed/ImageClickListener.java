/*
 * Toggles the pager's full-screen flag through the adapter, which receives the activity so it can
 * apply the change.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

/** A tap on a vault image (kind 0) or GIF (kind 1) page: switches full screen on or off. */
public final class ImageClickListener implements View.OnClickListener {
    public final GalleryAdapter adapter;
    public final FragmentActivity activity;
    public final int kind;

    public ImageClickListener(GalleryAdapter adapter, FragmentActivity activity, int kind) {
        this.adapter = adapter;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Both kinds act the same: passing the negation of fullscreen flips it, so the first tap
        // turns false into true and the next turns it back.
        adapter.setFullscreen(activity, !adapter.fullscreen);
    }
}
