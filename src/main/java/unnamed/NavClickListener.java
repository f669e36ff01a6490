/*
 * Routes clicks on the browser home screen's two buttons to BrowserActivity, choosing the action
 * by the mode given at construction.
 */
package unnamed;

import android.view.View;

import com.fenlavex.player.stbrowser.BrowserActivity;

/** Buttons of the browser home screen: mode 0 is the back button, 1 the overflow menu button. */
public final class NavClickListener implements View.OnClickListener {
    public final BrowserActivity activity;
    public final int mode;

    public NavClickListener(BrowserActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (mode == 1) {
            activity.showMainMenu();
        } else {
            // Every mode other than 1 goes through the back dispatcher, so any registered back
            // callbacks run before the default back action.
            activity.getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
