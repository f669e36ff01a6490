/*
 * Static helpers shared by the vault tests. freshVault runs in each test's @Before and resets
 * every piece of state that lives outside a single test: a reflective static, the held password
 * and two preference files. app(), shown(), idle() and waitFor() let a test reach the current
 * screen and let queued work finish. dir() and png() make input files under the app's external
 * files directory.
 */
package com.fenlavex.player.vault;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;

import com.fenlavex.player.TestSupport;
import com.strstudioapps.player.stplayer.R;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import unnamed.DelegateHolder;
import unnamed.PreferenceStore;

/** What the vault tests share: a fresh vault state, the screen shown, waiting for the workers. */
final class VaultTestSupport {
    /**
     * Only static helpers; never instantiated.
     */
    private VaultTestSupport() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** No vault, no password held; a low iteration count keeps the key derivation quick. */
    static void freshVault() {
        // The vault's settings object is a static of the app; each test has an app of its own.
        try {
            // Nulls the static field named instance so no object built for an earlier test's app
            // is kept; a missing field fails the test through the AssertionError below.
            java.lang.reflect.Field instance = PreferenceStore.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Passes null to DelegateHolder.lock so no password from an earlier test is held.
        DelegateHolder.lock(null);
        // The iteration count is put after clear() in the same edit, and commit() writes
        // synchronously, so the value is in place before any activity starts.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().clear()
                .putInt(PreferenceStore.KEY_ITERATION_COUNT, 1000).commit();
        // Mode 0 is MODE_PRIVATE; the vault_registry file is emptied as well.
        app().getSharedPreferences("vault_registry", 0).edit().clear().commit();
        // The shadowed MimeTypeMap gets these three extensions so type lookups for png, txt and
        // mp4 files resolve.
        MimeTypeMap map = MimeTypeMap.getSingleton();
        shadowOf(map).addExtensionMimeTypeMapping("png", "image/png");
        shadowOf(map).addExtensionMimeTypeMapping("txt", "text/plain");
        shadowOf(map).addExtensionMimeTypeMapping("mp4", "video/mp4");
    }

    static Fragment shown(VaultMainActivity activity) {
        // The content host is looked up by its layout id; its child manager holds the navigation
        // destinations.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main);
        // The primary navigation fragment is the destination on screen; callers cast it to
        // PasswordFragment or DirectoryFragment.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static void idle() {
        // Runs only what is already queued on the main looper; work on other threads needs
        // waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (workers run on their own threads). */
    static void waitFor(BooleanSupplier condition) {
        TestSupport.waitFor(condition, Duration.ofMillis(20));
    }

    static File dir(String name) {
        // The same name always gives the same directory, and mkdirs leaves an existing one as it
        // is, so tests can call this again to get the folder back.
        File dir = new File(app().getExternalFilesDir(null), name);
        dir.mkdirs();
        return dir;
    }

    /** A 64x48 PNG. */
    static File png(File dir, String name) throws IOException {
        // The 64x48 size is what VaultViewerTest expects the decrypted image to report; the red
        // fill gives the file real pixels.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
