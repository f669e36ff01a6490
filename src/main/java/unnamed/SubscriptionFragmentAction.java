/*
 * A Kotlin no-argument callback whose kind picks the action. Only kind 0 acts, and any other kind
 * just returns Unit.
 */
package unnamed;

import androidx.navigation.fragment.NavHostFragment;

import com.fenlavex.player.iap.InAppSubscriptionFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kind 0: closes the subscription screen (run after the on-demand interstitial). */
public final class SubscriptionFragmentAction implements Function0<Unit> {
    public final InAppSubscriptionFragment fragment;
    public final int kind;

    public SubscriptionFragmentAction(InAppSubscriptionFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        // The nav controller is looked up only while the fragment is still attached, since the ad
        // may finish after the screen has gone.
        if (kind == 0 && fragment.isAdded()) {
            NavHostFragment.findNavController(fragment).navigateUp();
        }
        return Unit.INSTANCE;
    }
}
