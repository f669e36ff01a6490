/*
 * Handles the two header buttons of the all songs list, picked by kind. Any kind other than 0 acts
 * as the selection bar's cross.
 */
package unnamed;

import android.view.View;

/** All songs header: 0 the back button (leaves the music screen), 1 the cross of the selection bar (leaves selection mode). */
public final class MusicClickListener implements View.OnClickListener {
    public final AllMusicFragment fragment;
    public final int kind;

    public MusicClickListener(AllMusicFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            // Going through the OnBackPressedDispatcher lets any registered back callbacks run
            // before the screen is left.
            fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        } else {
            fragment.updateSelectionMode(0, 0, false);
        }
    }
}
