/*
 * Runs one deferred action chosen by kind, usually posted to the main thread. Most kinds are
 * handed straight back to the target as an Owner, while kind 19 navigates away from a Fragment
 * target. The kind decides how target is cast, so a caller must pair each kind with an object of
 * the matching type, or run() throws ClassCastException.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;

import com.strstudioapps.player.stplayer.R;

/**
 * Delayed tasks by kind: 12 sets up a shorts page once more after it finished loading (the page's
 * BlockingWebViewClient, an Owner). Vault: 7 a copy ended (CopyModal), 10 an import, export or
 * deletion ended (its sheet), 11 a move ended (MoveFragment), 28 the folder pager was laid out
 * (DirectoryBaseFragment). 19: the converter hub was opened without Pro.
 */
public final class ProDialogTask implements Runnable {
    /** The object a delayed task of its kind runs on. */
    public interface Owner {
        void runTask(int kind);
    }

    public final int kind;
    public final Object target;

    public ProDialogTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Any kind not listed falls to default and does nothing.
        switch (kind) {
            case 7:
            case 10:
            case 11:
            case 12:
            case 28:
                ((Owner) target).runTask(kind);
                break;
            case 19: {
                // The converter hub without Pro: leave it and open the subscription screen.
                FragmentActivity activity = ((Fragment) target).requireActivity();
                // The back press comes first so the hub is popped before the subscription screen
                // is pushed; back from that screen then skips the hub.
                activity.getOnBackPressedDispatcher().onBackPressed();
                Navigation.findNavController(activity, R.id.fragmentContainerView).navigate(R.id.action_global_inAppSubscriptionFragment);
                break;
            }
            default:
                break;
        }
    }
}
