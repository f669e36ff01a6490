package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * The vault's settings, kept in the default preferences that the vault settings screen edits.
 */
public final class PreferenceStore {
    /** PBKDF2 iterations used for new vault files; files keep theirs in their header. */
    public static final String KEY_ITERATION_COUNT = "encryption_iteration_count";
    public static final int DEFAULT_ITERATION_COUNT = 20000;

    private static PreferenceStore instance;

    private final SharedPreferences prefs;

    private PreferenceStore(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static synchronized PreferenceStore get(Context context) {
        if (instance == null) {
            instance = new PreferenceStore(context.getApplicationContext());
        }
        return instance;
    }

    public int getIterationCount() {
        return prefs.getInt(KEY_ITERATION_COUNT, DEFAULT_ITERATION_COUNT);
    }
}
