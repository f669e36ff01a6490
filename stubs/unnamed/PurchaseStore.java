package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

/**
 * Stand-in for an internal preferences-backed history of the Google Mobile Ads next-gen SDK
 * (renamed; the SDK is not rebuilt here): the keys of the last entry and of the entry count, and
 * the per-entry keys.
 */
public final class PurchaseStore {
    public static final Preferences.Key<Long> countKey = PreferencesKeys.longKey("count");
    public static final Preferences.Key<String> lastKey = PreferencesKeys.stringKey("last");

    private PurchaseStore() {
    }

    /** The entry's own key when the store holds it, else null. */
    public static Preferences.Key<String> findKey(MutablePreferences store, String key) {
        Preferences.Key<String> entryKey = PreferencesKeys.stringKey("entry_" + key);
        return store.get(entryKey) != null ? entryKey : null;
    }

    public static void setKey(MutablePreferences store, String key) {
        store.set(PreferencesKeys.stringKey("entry_" + key), key);
    }
}
