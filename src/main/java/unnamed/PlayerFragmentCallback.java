/*
 * Acts as a Kotlin no-argument callback that clears PermissionUtils2.showing and pops the top
 * entry of the fragment's parent back stack, returning Unit as Function0 requires.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kind 0: the now playing screen closes once the step before it (an ad on close) is done. */
public final class PlayerFragmentCallback implements Function0<Unit> {
    public final PlayerFragment fragment;
    public final int kind;

    public PlayerFragmentCallback(PlayerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        PermissionUtils2.showing = false;
        // A fragment that is no longer added has no parent manager, and asking for it would throw.
        if (fragment.isAdded()) {
            fragment.getParentFragmentManager().popBackStack();
        }
        return Unit.INSTANCE;
    }
}
