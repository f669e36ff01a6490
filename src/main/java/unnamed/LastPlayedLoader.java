/*
 * Reads every setting once in the constructor into public fields that callers read and change
 * directly. Changes reach disk only through the save methods, so after setting decoder a caller
 * must call saveDecoder. Positions live in a separate file, player_positions, keyed by each uri's
 * string form, which keeps them apart from the settings keys.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.preference.PreferenceManager;

/**
 * The video player's preferences: the last played uri (the resume button of the Home tab and the
 * player's share / subtitle start point), the saved position of each uri, decoder, orientation,
 * storage mode, brightness and the first-run flag. The store is the default preferences file, so
 * SettingsActivity's screen writes the same values.
 */
public final class LastPlayedLoader {
    public final SharedPreferences sharedPreferences;
    public final SharedPreferences positions;
    // The last (or current) video; null before anything was played.
    public Uri lastUri;
    // 0 software, 1 hardware.
    public int decoder;
    // 1 follows the video, 2 and 3 follow the system.
    public int orientation;
    // "auto", "mediastore" or "saf": how the subtitle picker looks for files.
    public String storageMode;
    // -1 keeps the system brightness.
    public int brightness;
    public boolean firstRun;

    public LastPlayedLoader(Context context) {
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.positions = context.getSharedPreferences("player_positions", 0);
        String uri = this.sharedPreferences.getString("lastUri", null);
        // No saved uri leaves lastUri null, and getSavedPosition() then answers 0.
        this.lastUri = uri != null ? Uri.parse(uri) : null;
        // Defaults when a key is absent: decoder 1, orientation 2, storage mode "auto", brightness
        // -1 and firstRun true.
        this.decoder = this.sharedPreferences.getInt("decoder", 1);
        this.orientation = this.sharedPreferences.getInt("orientation", 2);
        this.storageMode = this.sharedPreferences.getString("storageMode", "auto");
        this.brightness = this.sharedPreferences.getInt("brightness", -1);
        this.firstRun = this.sharedPreferences.getBoolean("firstRun", true);
    }

    public final void saveUri(Uri uri) {
        this.lastUri = uri;
        // Putting a null string removes the key, so the next construction reads lastUri as null.
        this.sharedPreferences.edit().putString("lastUri", uri != null ? uri.toString() : null).apply();
    }

    public final void saveDecoder() {
        this.sharedPreferences.edit().putInt("decoder", this.decoder).apply();
    }

    public final void saveOrientation() {
        this.sharedPreferences.edit().putInt("orientation", this.orientation).apply();
    }

    /** Position of the last uri, 0 when none was saved. */
    public final long getSavedPosition() {
        // The same lookup as getSavedPosition(Uri), applied to lastUri.
        return this.lastUri == null ? 0L : this.positions.getLong(this.lastUri.toString(), 0L);
    }

    /** A position of 0 forgets the uri (played to the end or not started). */
    public final void savePosition(Uri uri, long position) {
        if (uri == null) {
            return;
        }
        // Negative positions count as 0 and also remove the entry: saving -5 and then reading
        // gives 0.
        if (position <= 0L) {
            this.positions.edit().remove(uri.toString()).apply();
        } else {
            this.positions.edit().putLong(uri.toString(), position).apply();
        }
    }

    /**
     * Keys are the uri's toString, so two different uri strings for the same file keep separate
     * positions.
     */
    public final long getSavedPosition(Uri uri) {
        return uri == null ? 0L : this.positions.getLong(uri.toString(), 0L);
    }
}
