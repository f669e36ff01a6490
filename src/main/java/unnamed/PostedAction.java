/*
 * Runs after a layout pass, when the expanded section's position is known. The owner's type
 * depends on kind: kind 20 casts it to SettingFragment, so it must be one then. Unknown kinds do
 * nothing.
 */
package unnamed;

import android.view.View;
import android.widget.ScrollView;

import com.fenlavex.player.setting.SettingFragment;

/**
 * Runs after a layout pass. Kind 20 (Settings row 2): the collapsible section has just been
 * expanded, so the settings list scrolls to bring it into view.
 */
public final class PostedAction implements Runnable {
    public final Object owner;
    public final int kind;
    public final View view;

    public PostedAction(Object owner, int kind, View view) {
        this.owner = owner;
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        switch (kind) {
            case 20: {
                ActivityInfoBinding binding = ((SettingFragment) owner).binding;
                ScrollView scrollView = binding != null ? binding.scrollView : null;
                if (scrollView != null) {
                    // getTop is measured from the view's parent, so the scroll lands correctly
                    // when that parent is the scroll view's content. A destroyed view leaves
                    // binding null, and the scroll is skipped.
                    scrollView.smoothScrollTo(0, view.getTop());
                }
                break;
            }
            default:
                break;
        }
    }
}
