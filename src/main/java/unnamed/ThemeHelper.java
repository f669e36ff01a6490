/*
 * Stores the theme mode as an int under theme_mode in the private theme_prefs file and turns it
 * into AppCompat's default night mode. The static methods serve any caller. An instance holds a
 * context and the mode saved when it was built; the confirm listener compares against that field
 * and updates it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * The saved app theme: 0 adaptive (follow the system), 1 light, 2 dark. apply sets the night mode
 * that AppCompat uses for every activity.
 */
public final class ThemeHelper {
    public static final String PREFS = "theme_prefs";
    public static final String KEY_THEME_MODE = "theme_mode";

    private ThemeHelper() {
    }

    /** The theme dialog's state: the mode saved when the dialog opened (Settings row 15). */
    public Context context;
    /**
     * Starts as the saved mode; callers set it after saving so it mirrors the preference.
     */
    public int themeMode;

    public ThemeHelper(Context context) {
        this.context = context;
        this.themeMode = getThemeMode(context);
    }

    public static int getThemeMode(Context context) {
        // Nothing saved yet gives 0, adaptive.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY_THEME_MODE, 0);
    }

    public static void saveThemeMode(Context context, int mode) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(KEY_THEME_MODE, mode).apply();
    }

    public static void apply(Activity activity) {
        // Reads the mode from preferences rather than taking it as an argument, so it reflects the
        // last save. setDefaultNightMode applies process-wide, and AppCompat recreates its started
        // activities when the mode changes.
        switch (getThemeMode(activity)) {
            case 1:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case 2:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            // Adaptive, and any unknown stored value, follow the system setting.
            default:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
        }
    }
}
