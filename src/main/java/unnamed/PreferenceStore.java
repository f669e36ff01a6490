/*
 * One process-wide instance wraps the default SharedPreferences. Reads go straight to it, and
 * folder changes rewrite the whole string set. Callers can also edit other settings through
 * getPrefs or edit, which share the same file as the vault settings.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The vault's settings, kept in the default preferences that the vault settings screen edits, and
 * the vault's folders: the tree Uris the user picked (their read/write permission is persisted).
 */
public final class PreferenceStore {
    /** PBKDF2 iterations used for new vault files; files keep theirs in their header. */
    public static final String KEY_ITERATION_COUNT = "encryption_iteration_count";
    /**
     * Used when the setting has never been saved.
     */
    public static final int DEFAULT_ITERATION_COUNT = 20000;
    /** The vault folders, as a set of Uri strings. */
    public static final String KEY_FOLDERS = "vault_folders";

    private static PreferenceStore instance;

    private final SharedPreferences prefs;

    private PreferenceStore(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Synchronized so that two threads cannot create two instances. The application context is
     * kept, so passing an activity does not tie the instance to that activity.
     */
    public static synchronized PreferenceStore get(Context context) {
        if (instance == null) {
            instance = new PreferenceStore(context.getApplicationContext());
        }
        return instance;
    }

    public int getIterationCount() {
        return prefs.getInt(KEY_ITERATION_COUNT, DEFAULT_ITERATION_COUNT);
    }

    public SharedPreferences getPrefs() {
        return prefs;
    }

    public SharedPreferences.Editor edit() {
        return prefs.edit();
    }

    /** The vault folders; sorted by their Uri text when asked, else in no set order. */
    public List<Uri> getUris(boolean sorted) {
        // The set is copied into a list before sorting, because the set SharedPreferences returns
        // must not be changed; the sort is plain string order of the uri text.
        ArrayList<String> values = new ArrayList<>(prefs.getStringSet(KEY_FOLDERS, Collections.<String>emptySet()));
        if (sorted) {
            Collections.sort(values);
        }
        ArrayList<Uri> uris = new ArrayList<>(values.size());
        for (String value : values) {
            uris.add(Uri.parse(value));
        }
        return uris;
    }

    /** Adds (add true) or removes a folder, then runs done (may be null). */
    public void update(String folderUri, boolean add, Runnable done) {
        // A fresh HashSet is written back instead of the returned set. Adding a folder that is
        // already present, or removing one that is absent, leaves the set unchanged.
        Set<String> values = new HashSet<>(prefs.getStringSet(KEY_FOLDERS, Collections.<String>emptySet()));
        if (add) {
            values.add(folderUri);
        } else {
            values.remove(folderUri);
        }
        // apply updates memory at once and writes to disk later, so done already sees the new set
        // through getUris.
        prefs.edit().putStringSet(KEY_FOLDERS, values).apply();
        if (done != null) {
            // done runs on the caller's thread right after apply, not after the disk write.
            done.run();
        }
    }

    public void open(Uri folder, boolean add, Runnable done) {
        update(folder.toString(), add, done);
    }

    public void remove(Uri folder) {
        update(folder.toString(), false, null);
    }
}
