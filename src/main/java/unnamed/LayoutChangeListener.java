/*
 * Removes itself on its first layout callback, then scrolls the owner, always cast to
 * AlbumFragment, to its stored scrollPosition.
 */
package unnamed;

import android.view.View;

/** Kind 1: once the details screen has been laid out, its songs list scrolls to the saved position (once). */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object owner;

    public LayoutChangeListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removed first, so the layout pass caused by the scroll does not call this listener
        // again.
        view.removeOnLayoutChangeListener(this);
        AlbumFragment fragment = (AlbumFragment) owner;
        fragment.scrollTo(fragment.scrollPosition);
    }
}
