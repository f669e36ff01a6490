/*
 * Routes a back press by kind to the owner screen, to navigation, or on to the next handler. Kinds
 * 0 to 3, 6 and 15 need an owner that is both an Owner and a Fragment.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

/**
 * Back handling by kind. Kinds 1 (blocked sites, browser settings), 2 (bookmarks, history overlays)
 * and 3 (a browser page) are the browser's screens, which handle the press themselves (Owner); when
 * the owner's screen is not the one showing, the press goes on to the next handler. Kinds 6 (Home
 * tab) and 15 (folder screen) work the same way: the screen leaves selection, then search, else
 * the press goes on (to the navigation host or the activity). Kind 7 closes
 * the subscription screen.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    /** A screen that handles its own back press; false when it is not the one showing. */
    public interface Owner {
        boolean handleBack(int kind);
    }

    public final int kind;
    public final Object owner;

    public BackPressCallback(int kind, Object owner) {
        // Starts enabled, so it receives presses as soon as it is added to a dispatcher.
        super(true);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void handleOnBackPressed() {
        switch (kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 6:
            case 15: {
                if (((Owner) owner).handleBack(kind)) {
                    return;
                }
                // Lets the next enabled callback (or the activity) handle this press.
                Fragment fragment = (Fragment) owner;
                // Disabling first makes the dispatcher skip this callback while the press is
                // replayed; without it the replay would come straight back here and loop.
                // Re-enabling afterwards keeps the callback in line for the next press.
                setEnabled(false);
                // A fragment that is no longer added has no activity to forward to, so the press
                // is dropped and only the enabled state is restored.
                if (fragment.isAdded()) {
                    fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                }
                setEnabled(true);
                break;
            }
            case 7: {
                // The subscription screen: back closes it.
                androidx.navigation.fragment.NavHostFragment.findNavController((Fragment) owner).navigateUp();
                break;
            }
            case 13: {
                // The recycle bin: back leaves selection mode first, else leaves the screen.
                com.fenlavex.player.recyclebin.RecycleBinFragment bin = (com.fenlavex.player.recyclebin.RecycleBinFragment) owner;
                // A missing adapter counts as not selecting, so back leaves the screen.
                if (bin.adapter != null && bin.adapter.selectionMode) {
                    bin.adapter.clearSelection();
                } else {
                    androidx.navigation.fragment.NavHostFragment.findNavController(bin).navigateUp();
                }
                break;
            }
            default:
                break;
        }
    }
}
