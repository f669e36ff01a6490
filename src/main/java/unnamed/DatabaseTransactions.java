/*
 * Keeps the registry as one JSON array string in private SharedPreferences. Every read parses the
 * whole array and every write replaces it, so callers hold no registry object and each call goes
 * back to the preferences. createVault and findByPassword both go through derive, so a password
 * matches an entry only with that entry's own salt and iteration count and the fixed 256-bit key
 * length.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * The vault registry: the vaults created on this device, each opened by its own password. The
 * registry keeps a salted PBKDF2 check value per vault, so a password can be tested without any
 * vault file; selectedId is the vault that is open now (null while locked).
 */
public final class DatabaseTransactions {
    /**
     * Preference file and key under which existing vaults are found; changing either leaves
     * registered vaults unreadable.
     */
    public static final String PREFS = "vault_registry";
    public static final String KEY_VAULTS = "vaults";

    /** The open vault's id; cleared by DelegateHolder.lock. */
    public static volatile String selectedId;

    private DatabaseTransactions() {
    }

    public static synchronized List<VaultEntry> getEntries(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        ArrayList<VaultEntry> list = new ArrayList<>();
        try {
            // A missing key parses as an empty array, so a new install yields an empty list.
            JSONArray array = new JSONArray(prefs.getString(KEY_VAULTS, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                // A name saved as null is not stored, because JSONObject.put with null removes the
                // key, so optString reads it back as an empty string.
                list.add(new VaultEntry(o.getString("id"), o.optString("name"), o.getString("salt"),
                        o.getString("hash"), o.getInt("iterations")));
            }
        } catch (JSONException e) {
            // On a malformed entry, the entries read before it are returned and the rest are
            // dropped.
            e.printStackTrace();
        }
        return list;
    }

    public static synchronized void saveEntries(Context context, List<VaultEntry> entries) {
        JSONArray array = new JSONArray();
        try {
            for (VaultEntry entry : entries) {
                JSONObject o = new JSONObject();
                o.put("id", entry.id);
                o.put("name", entry.name);
                o.put("salt", entry.salt);
                o.put("hash", entry.hash);
                o.put("iterations", entry.iterations);
                array.put(o);
            }
        } catch (JSONException e) {
            // Wrapped as an unchecked exception so callers need not declare JSONException.
            throw new IllegalStateException(e);
        }
        // apply updates the in-memory preferences at once and writes to disk later, so a
        // getEntries call right after already sees the new list.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_VAULTS, array.toString()).apply();
    }

    public static VaultEntry getVault(Context context, String id) {
        for (VaultEntry entry : getEntries(context)) {
            // Returns the first entry with this id; null when none matches, including when id is
            // null.
            if (entry.id.equals(id)) {
                return entry;
            }
        }
        return null;
    }

    /** Registers a new vault opened by password; name may be null (the screen then shows the default title). */
    public static VaultEntry createVault(Context context, char[] password, String name) throws GeneralSecurityException {
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        // The current iteration setting is stored with the entry, so changing the setting later
        // does not break passwords of vaults created earlier.
        int iterations = PreferenceStore.get(context).getIterationCount();
        String hash = Base64.encodeToString(derive(password, salt, iterations), Base64.NO_WRAP);
        VaultEntry entry = new VaultEntry(UUID.randomUUID().toString(), name,
                Base64.encodeToString(salt, Base64.NO_WRAP), hash, iterations);
        List<VaultEntry> entries = getEntries(context);
        entries.add(entry);
        saveEntries(context, entries);
        return entry;
    }

    /** The vault this password opens, or null when it opens none. */
    public static VaultEntry findByPassword(Context context, char[] password) throws GeneralSecurityException {
        // Runs a full PBKDF2 derivation per registered vault until one matches, so an unknown
        // password costs one derivation for every vault.
        for (VaultEntry entry : getEntries(context)) {
            byte[] salt = Base64.decode(entry.salt, Base64.NO_WRAP);
            byte[] expected = Base64.decode(entry.hash, Base64.NO_WRAP);
            // MessageDigest.isEqual compares the whole arrays without stopping at the first
            // differing byte.
            if (MessageDigest.isEqual(expected, derive(password, salt, entry.iterations))) {
                return entry;
            }
        }
        return null;
    }

    private static byte[] derive(char[] password, byte[] salt, int iterations) throws GeneralSecurityException {
        // A key length of 256 bits gives a 32-byte result, the length of the stored hash.
        PBEKeySpec spec = new PBEKeySpec(password, salt, iterations, 256);
        try {
            return SecretKeyFactory.getInstance("PBKDF2withHmacSHA512").generateSecret(spec).getEncoded();
        } finally {
            // Clears the spec's own copy of the password; the caller's array is left as it was.
            spec.clearPassword();
        }
    }
}
