/*
 * Closes an AlbumFragment by popping its parent fragment manager's back stack when the toolbar
 * navigation is clicked.
 */
package unnamed;

import android.view.View;

/** Kind 9: the details screen's toolbar navigation closes it (pops it off the music screen's back stack). */
public final class OverlayTouchListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public OverlayTouchListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        AlbumFragment fragment = (AlbumFragment) owner;
        // A fragment that is not added has no usable parent manager, so the click is ignored then.
        if (fragment.isAdded()) {
            fragment.getParentFragmentManager().popBackStack();
        }
    }
}
