/*
 * Writes a switch's new value under the key chosen by kind. It always accepts the change, so the
 * switch shows the new state.
 */
package unnamed;

import androidx.preference.Preference;

/**
 * A vault setting switch: stores its value (kind 0 encryption_use_disk_cache, 1
 * encryption_delete_by_default, 2 encryption_display_decryptable_only, 3 app_exit_on_lock).
 */
public final class SwitchChangeListener implements Preference.OnPreferenceChangeListener {
    private static final String[] KEYS = {"encryption_use_disk_cache", "encryption_delete_by_default",
            "encryption_display_decryptable_only", "app_exit_on_lock"};
    public final PreferenceStore prefs;
    public final int kind;

    public SwitchChangeListener(PreferenceStore prefs, int kind) {
        this.prefs = prefs;
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Boolean.TRUE.equals turns null or any non-Boolean value into false. Kind must be 0 to 3,
        // or the array lookup throws.
        prefs.edit().putBoolean(KEYS[kind], Boolean.TRUE.equals(newValue)).apply();
        return true;
    }
}
