/*
 * Forwards a transition visibility value straight to View.setTransitionVisibility.
 */
package unnamed;

import android.view.View;

public abstract class ViewTransitionCompat {
    public static void setTransitionVisibility(View view, int visibility) {
        view.setTransitionVisibility(visibility);
    }
}
