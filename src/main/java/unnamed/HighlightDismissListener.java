/*
 * Reacts to a tap on a first-run highlight. The type the owner must have depends on kind, so the
 * object passed has to match the kind given.
 */
package unnamed;

import android.view.View;

import com.getkeepsafe.taptargetview.TapTargetView;

/**
 * Ends one of the player's first-run highlights (TaskDispatcher.onVisibilityChanged). Kind 0 highlights the settings
 * button (owner: the player activity): tapping the highlighted button also opens the settings, as a tap on the button
 * would. Kind 1 highlights the scrollable buttons row (owner: that row): a tap only closes the highlight.
 */
public final class HighlightDismissListener extends TapTargetView.Listener {
    public final Object owner;
    public final int kind;

    public HighlightDismissListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onTargetClick(TapTargetView view) {
        // The superclass call handles the tap on the highlight first; the settings click below
        // only follows it.
        super.onTargetClick(view);
        if (kind == 0) {
            // owner is cast only for kind 0, where it must be the player activity; the null check
            // skips the click when that activity holds no settings button.
            View settingsButton = ((com.fenlavex.player.PlayerActivity) owner).settingsButton;
            if (settingsButton != null) {
                settingsButton.performClick();
            }
        }
    }
}
