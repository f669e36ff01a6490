/*
 * Stores the latest push token in private shared preferences. apply writes asynchronously, so the
 * call returns before the value reaches disk.
 */
package unnamed;

import android.content.Context;

/** Keeps the push token the messaging service receives (prefs fcm_prefs / fcm_token). */
public final class HexDigits {
    private HexDigits() {
    }

    public static void saveToken(Context context, String token) {
        context.getSharedPreferences("fcm_prefs", Context.MODE_PRIVATE).edit().putString("fcm_token", token).apply();
    }
}
