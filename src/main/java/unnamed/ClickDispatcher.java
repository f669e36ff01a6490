/*
 * Runs one of two header actions chosen by kind, casting owner to the type that kind expects. A
 * mismatched owner throws ClassCastException, and any other kind does nothing.
 */
package unnamed;

import android.view.View;

/**
 * Music header clicks by kind: 1 the all songs search field opens (owner AllMusicBinding: the
 * back button and title hide), 19 the artists / folders / albums toolbar's back (owner
 * MusicListFragment: the music screen's back).
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ClickDispatcher(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                AllMusicBinding binding = (AllMusicBinding) owner;
                binding.backButton.setVisibility(View.GONE);
                binding.toolbarTitle.setVisibility(View.GONE);
                break;
            }
            case 19: {
                MusicListFragment fragment = (MusicListFragment) owner;
                // Going through the OnBackPressedDispatcher lets registered back callbacks run
                // before the default back. requireActivity throws if the fragment is detached.
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            default:
                break;
        }
    }
}
