/*
 * Creates the shared SettingsStore on first use with double-checked locking. It reads
 * SettingsStore.instance without a lock first, then reads it again under this holder's lock before
 * building one.
 */
package unnamed;

import android.content.Context;

/**
 * Holds the one music preferences object (SettingsStore's kind 0, the prefs and their JSON
 * adapters), made on first use from the application context; reached as SettingsStore.lruCache.
 */
public final class BoundedCache {
    /** Which object this holder makes: 16 is the music preferences. */
    public final int kind;

    public BoundedCache(int kind) {
        this.kind = kind;
    }

    public SettingsStore get(Context context) {
        SettingsStore store = SettingsStore.instance;
        if (store == null) {
            synchronized (this) {
                store = SettingsStore.instance;
                if (store == null) {
                    // The application context is used so that the long-lived store keeps no
                    // reference to an activity.
                    store = new SettingsStore(context.getApplicationContext());
                    SettingsStore.instance = store;
                }
            }
        }
        return store;
    }
}
