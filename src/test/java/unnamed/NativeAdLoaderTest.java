/*
 * Checks NativeAdLoader's no-fill path for the Settings placement on a Wi-Fi connection. After
 * displayAd and an idle main looper, both the container and the shimmer are GONE, and the
 * placement's entry in adStates is a LoadFailedState whose retryAt lies 8 to 9 seconds after the
 * call. clearAll(true) runs before and after the test because that state is static.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class NativeAdLoaderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void clearAds() {
        NativeAdLoader.clearAll(true);
    }

    @Test
    public void noFillHidesThePlaceholderAndBacksOffEightSeconds() {
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // Marks the active network as Wi-Fi, so the test runs with a connection present.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        FrameLayout container = new FrameLayout(context);
        ShimmerFrameLayout shimmer = new ShimmerFrameLayout(context);

        // Read before the call, so retryAt at call time plus 8000 ms gives at least 8000; the 1 s
        // upper margin covers the time the call and idle take.
        long before = System.currentTimeMillis();
        NativeAdLoader.displayAd(AdPlacement.Settings, context, container, shimmer, AdCallback.DEFAULT);
        // Runs the load's main-looper callbacks before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, container.getVisibility());
        assertEquals(View.GONE, shimmer.getVisibility());
        Object state = NativeAdLoader.adStates.get(AdPlacement.Settings);
        assertTrue(state instanceof LoadFailedState);
        long backoff = ((LoadFailedState) state).retryAt - before;
        assertTrue("backoff " + backoff, backoff >= 8000 && backoff < 9000);
    }
}
