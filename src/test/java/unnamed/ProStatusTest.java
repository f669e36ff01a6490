/*
 * Covers two start-up steps of pro handling. loadSavedProStatus reads is_pro_version from
 * DOWNLOADER_PREFERENCES into ConsentSettings, after which NativeAdLoader is disabled.
 * AppStart.launch runs the purchase check, which with no purchases rewrites the saved flag to
 * false and purchase_type to none and sets the state to false. @After resets ConsentSettings and
 * the ad loader, whose state is static.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.fenlavex.player.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Pro status: the saved flag the start loads, and the purchase check the start runs. */
@RunWith(RobolectricTestRunner.class)
public class ProStatusTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void resetProState() {
        ConsentSettings.state.setProVersion(Boolean.FALSE);
        NativeAdLoader.clearAll(true);
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("DOWNLOADER_PREFERENCES", 0);
    }

    @Test
    public void savedProFlagMakesTheUserProAndStopsAds() {
        // Precondition: before any load, the loader reports no consent.
        assertTrue(NativeAdLoader.isNotConsented());
        // apply() updates the in-memory values at once, so the load on the next line sees the
        // flag.
        prefs().edit().putBoolean("is_pro_version", true).apply();

        // What the application and the launcher screen do first.
        ConsentSettings.loadSavedProStatus(context);

        assertEquals(Boolean.TRUE, ConsentSettings.proStatus.getValue());
        assertFalse(NativeAdLoader.isEnabled());
    }

    @Test
    public void purchaseCheckWithNoPurchaseClearsTheSavedProFlag() {
        // A saved purchase type gives the check a value to overwrite with none.
        prefs().edit().putBoolean("is_pro_version", true).putString("purchase_type", "subscription").apply();
        ConsentSettings.loadSavedProStatus(context);

        // The Home tab checks the purchases when MainActivity starts; the store has none.
        AppStart.launch();

        // The default is true, so this passes only when false was actually written.
        assertFalse(prefs().getBoolean("is_pro_version", true));
        // The default is null, so this passes only when none was actually written.
        assertEquals("none", prefs().getString("purchase_type", null));
        assertEquals(Boolean.FALSE, ConsentSettings.state.getValue());
    }
}
