package com.fenlavex.player.iap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import com.fenlavex.player.setting.SettingFragment;
import com.strstudioapps.player.stplayer.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.ConsentSettings;
import unnamed.NativeAdLoader;

/** The subscription screen reached from Settings row 10, for an unpaid user. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionScreenTest {
    private NavController nav;
    private NavHostFragment host;

    private InAppSubscriptionFragment openFromSettings() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        AppCompatActivity activity = controller.get();
        activity.setTheme(R.style.AppTheme);
        controller.setup();
        FragmentContainerView container = new FragmentContainerView(activity);
        container.setId(R.id.fragmentContainerView);
        activity.setContentView(container);
        host = new NavHostFragment();
        activity.getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainerView, host)
                .setPrimaryNavigationFragment(host).commitNow();
        nav = host.getNavController();
        NavGraph graph = nav.getNavInflater().inflate(R.xml.main_nav);
        graph.setStartDestination(R.id.settingFragment);
        nav.setGraph(graph);
        shadowOf(Looper.getMainLooper()).idle();
        SettingFragment settings = (SettingFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        settings.binding.settingRow10.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (InAppSubscriptionFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @After
    public void tearDown() {
        ConsentSettings.premiumState.setValue(false);
        NativeAdLoader.clearAll(true);
    }

    @Test
    public void subscribingIsRefusedForTheUnpaidUser() {
        ConsentSettings.premiumState.setValue(false);
        InAppSubscriptionFragment fragment = openFromSettings();
        assertEquals(R.id.inAppSubscriptionFragment, nav.getCurrentDestination().getId());
        fragment.binding.subscribeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Billing answers "not ready": nothing is bought and the screen stays.
        assertFalse(fragment.iapConnector.getBillingService().isProductReady("premium_monthly"));
        assertFalse(Boolean.TRUE.equals(ConsentSettings.premiumState.getValue()));
        assertEquals(R.id.inAppSubscriptionFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void aReportedPurchaseTurnsProOnAndLeavesTheScreen() {
        ConsentSettings.premiumState.setValue(false);
        openFromSettings();
        // What the purchase listeners do once a purchase is reported.
        ConsentSettings.premiumState.setValue(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.settingFragment, nav.getCurrentDestination().getId());
    }
}
