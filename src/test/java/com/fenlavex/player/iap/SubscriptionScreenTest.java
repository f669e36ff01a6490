/*
 * Opens InAppSubscriptionFragment through MainActivity as a user would. It checks that an unpaid
 * user cannot buy, and that a reported purchase turns premium on, stops ads and returns to Home.
 * It also checks that both the Settings row and the extra_open_pro_subscription launch extra show
 * the screen. The static premiumState and NativeAdLoader state outlive each test, so tearDown
 * resets them.
 */
package com.fenlavex.player.iap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.fenlavex.player.AppStart;
import com.fenlavex.player.home.MainActivity;
import com.fenlavex.player.iap.inapppurchases.BillingService;
import com.fenlavex.player.iap.inapppurchases.DataWrappers$PurchaseInfo;
import com.strstudioapps.player.stplayer.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ConsentSettings;
import unnamed.NativeAdLoader;
import unnamed.PurchaseDispatchTask;

/** The subscription screen for an unpaid user, from the Home tab's premium button, Settings row 10 and MainActivity's extra. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionScreenTest {
    private MainActivity activity;

    /**
     * Launches the app, taps Home's premium button and confirms the navigation destination before
     * casting the fragment that is shown.
     */
    private InAppSubscriptionFragment openFromHome() {
        activity = AppStart.launch();
        AppStart.tap(AppStart.home(activity).binding.premiumButton);
        assertEquals(R.id.inAppSubscriptionFragment, AppStart.nav(activity).getCurrentDestination().getId());
        return (InAppSubscriptionFragment) AppStart.shown(activity);
    }

    @After
    public void tearDown() {
        // A purchase test sets premiumState to true; without this reset the next test would start
        // as a paying user.
        ConsentSettings.premiumState.setValue(false);
        NativeAdLoader.clearAll(true);
    }

    @Test
    public void subscribingIsRefusedForTheUnpaidUser() {
        InAppSubscriptionFragment fragment = openFromHome();
        AppStart.tap(fragment.binding.subscribeButton);
        // Billing answers "not ready": nothing is bought and the screen stays.
        assertFalse(fragment.iapConnector.getBillingService().isProductReady("premium_monthly"));
        // Boolean.TRUE.equals treats both false and an unset null value as not premium.
        assertFalse(Boolean.TRUE.equals(ConsentSettings.premiumState.getValue()));
        assertTrue(NativeAdLoader.isNotConsented());
        assertEquals(R.id.inAppSubscriptionFragment, AppStart.nav(activity).getCurrentDestination().getId());
    }

    @Test
    public void aReportedPurchaseTurnsProOn_hidesAds_andLeavesTheScreen() {
        InAppSubscriptionFragment fragment = openFromHome();
        // What the billing wrapper does once the store reports the subscription: hand it to the screen's listeners.
        BillingService billing = fragment.iapConnector.getBillingService();
        // The purchase is for product premium_monthly with an order id and a token; running the
        // task delivers it before the assertions below.
        new PurchaseDispatchTask(billing, new DataWrappers$PurchaseInfo(1, "order-1", "token-1", 0L, "premium_monthly"), false, 1).run();
        assertEquals(Boolean.TRUE, ConsentSettings.premiumState.getValue());
        assertTrue(activity.getSharedPreferences("DOWNLOADER_PREFERENCES", 0).getBoolean("is_pro_version", false));
        assertFalse(NativeAdLoader.isNotConsented());
        // The pro flag and the ad state are already set before this point; idle runs pending
        // main-thread work before the destination is read.
        AppStart.idle();
        assertEquals(R.id.homeFragment, AppStart.nav(activity).getCurrentDestination().getId());
    }

    @Test
    public void settingsRow10_andTheProExtra_openTheScreen() {
        activity = AppStart.launch();
        AppStart.tap(AppStart.settings(activity).binding.settingRow10);
        assertTrue(AppStart.shown(activity) instanceof InAppSubscriptionFragment);

        // A second MainActivity, launched with the extra set to true, opens straight on the
        // subscription screen without any tap.
        MainActivity fromVault = AppStart.launch(new Intent(activity, MainActivity.class).putExtra("extra_open_pro_subscription", true));
        assertTrue(AppStart.shown(fromVault) instanceof InAppSubscriptionFragment);
    }
}
