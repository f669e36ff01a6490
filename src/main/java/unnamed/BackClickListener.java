/*
 * Forwards a click to the activity's back dispatcher, so whichever back callback is registered
 * handles it exactly as it would the system back. The kind is stored but never consulted.
 */
package unnamed;

import android.view.View;

import androidx.activity.ComponentActivity;

/** The back button of a vault pager page (kind 3): same as the system back, which closes the pager. */
public final class BackClickListener implements View.OnClickListener {
    public final int kind;
    public final ComponentActivity activity;

    public BackClickListener(int kind, ComponentActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
