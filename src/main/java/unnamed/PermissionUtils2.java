/*
 * Runs an action only when the media permission is held, and also holds two global flags that
 * other screens set and read.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;

/** Runs an action that needs the media permission, asking for the permission when it is missing. */
public final class PermissionUtils2 {
    /** Set when the subscription screen was opened from a header button. */
    public static boolean subscriptionOpened;
    /** True while the step shown before the music now playing screen closes is on screen. */
    public static boolean showing;

    private PermissionUtils2() {
    }

    /** Runs the action now when the media permission is held; otherwise asks for it (tap again after). */
    public static void runWithPermission(FragmentActivity activity, Function0 action) {
        // When the permission is missing, the action is dropped, not queued; the user must trigger
        // it again after granting.
        if (PermissionUtils.hasPermission(activity)) {
            action.invoke();
        } else {
            PermissionUtils.requestPermission(activity);
        }
    }
}
