/*
 * Gets the input method service from the context and hides the keyboard of the window with the
 * given token. Flags of 0 hide the keyboard even when it was shown explicitly.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

/** Hides the soft keyboard shown for the window that holds the given token. */
public final class KeyboardUtils {
    private KeyboardUtils() {
    }

    public static void hideKeyboard(Context context, IBinder windowToken) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without the service there is nothing to hide, so the call just returns.
        if (imm != null) {
            imm.hideSoftInputFromWindow(windowToken, 0);
        }
    }
}
