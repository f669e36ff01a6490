/*
 * Walks through each row of the Settings tab inside a running MainActivity. open registers
 * MediaStoreStandIn, launches the activity, taps the bottom-bar Settings item and returns the
 * SettingFragment. Rows that start another activity are read back through tap, while rows that
 * navigate inside the app are checked against the NavController's current destination. tearDown
 * resets night mode, ConsentSettings.status and the native ads, which live in static state between
 * tests, so the tests can run in any order. No permissions are granted here, which the cleanup row
 * test relies on.
 */
package com.fenlavex.player.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.fenlavex.player.SettingsActivity;
import com.fenlavex.player.audioplayer.MusicPlayerActivity;
import com.fenlavex.player.home.MainActivity;
import com.fenlavex.player.language.LanguageActivity;
import com.fenlavex.player.stbrowser.BrowserActivity;
import com.fenlavex.player.vault.VaultMainActivity;
import com.strstudioapps.player.stplayer.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.media.MediaStoreStandIn;
import unnamed.ConsentSettings;
import unnamed.NativeAdLoader;
import unnamed.ThemeHelper;

/** The Settings tab, reached from MainActivity's bottom bar, and what each of its rows does. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTabTest {
    private MainActivity activity;
    private NavController nav;
    private NavHostFragment host;

    private static void idle() {
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
    }

    /** MainActivity as the start leaves it, with the Settings tab tapped. */
    private SettingFragment open() {
        MediaStoreStandIn.register();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Taps the bottom-bar item whose id is the settings destination, as a user would.
        activity.findViewById(R.id.settingFragment).performClick();
        idle();
        host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainerView);
        nav = host.getNavController();
        // Fails early if the tab tap did not land on Settings, before the shown fragment is cast.
        assertEquals(R.id.settingFragment, nav.getCurrentDestination().getId());
        return (SettingFragment) shown();
    }

    private Fragment shown() {
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Taps a row and returns what it started. */
    private Intent tap(View row) {
        row.performClick();
        idle();
        // getNextStartedActivity removes the intent from the recorded queue, so each tap sees only
        // the activity its own row started.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the row started nothing", started);
        return started;
    }

    /** True when one of the intent's extras (a string) contains the text. */
    private static boolean extraContains(Intent intent, String text) {
        // Expects the intent to carry extras; only String values are searched, and values of other
        // types are skipped.
        Bundle extras = intent.getExtras();
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value instanceof String && ((String) value).contains(text)) {
                return true;
            }
        }
        return false;
    }

    @After
    public void tearDown() {
        // Returns night mode to follow-system after themeRowSavesAndAppliesTheChosenDarkMode sets
        // MODE_NIGHT_YES.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        // Restores the unpaid state that tabShowsVersionAndProBadgeUntilPro switches to true.
        ConsentSettings.status.setValue(false);
        NativeAdLoader.clearAll(true);
    }

    @Test
    public void tabShowsVersionAndProBadgeUntilPro() throws Exception {
        SettingFragment fragment = open();
        String version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        // The text joins "Version: " with the versionName the package manager reports for this
        // package.
        assertEquals("Version: " + version, fragment.binding.versionText.getText().toString());
        assertEquals(View.GONE, fragment.binding.hiddenRow.getVisibility());
        assertEquals(View.VISIBLE, fragment.binding.proBadge.getVisibility());
        // The badge reacts to ConsentSettings.status as it changes, without the tab being
        // reopened.
        ConsentSettings.status.setValue(true);
        idle();
        assertEquals(View.GONE, fragment.binding.proBadge.getVisibility());
    }

    @Test
    public void shareRowOffersTheAppLink() {
        Intent chooser = tap(open().binding.settingRow0);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT, and that inner intent carries
        // the package name and the app name in its text extras.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(extraContains(share, activity.getPackageName()));
        assertTrue(extraContains(share, activity.getString(R.string.app_name)));
    }

    @Test
    public void browserRowOpensTheBrowserOnItsLink() {
        Intent started = tap(open().binding.settingRow1);
        assertEquals(BrowserActivity.class.getName(), started.getComponent().getClassName());
        // The first extra key and its string are taken as the link, so the row's intent is
        // expected to carry the link as its first extra.
        String key = started.getExtras().keySet().iterator().next();
        String link = started.getStringExtra(key);
        // Starting BrowserActivity with that same intent shows the link reaches the web view as
        // its last loaded URL.
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, started).setup().get();
        idle();
        assertEquals(link, shadowOf(browser.browserFragment.getBrowser().webView).getLastLoadedUrl());
    }

    @Test
    public void sectionRowExpandsAndCollapses() {
        SettingFragment fragment = open();
        // The starting visibility is recorded rather than assumed, so the test holds whether the
        // section opens expanded or collapsed.
        int before = fragment.binding.collapsibleLayout.getVisibility();
        fragment.binding.settingRow2.performClick();
        idle();
        assertEquals(before == View.VISIBLE ? View.GONE : View.VISIBLE, fragment.binding.collapsibleLayout.getVisibility());
        fragment.binding.settingRow2.performClick();
        assertEquals(before, fragment.binding.collapsibleLayout.getVisibility());
    }

    @Test
    public void faqRowShowsTheFaqAndBackReturns() {
        open().binding.settingRow3.performClick();
        idle();
        assertEquals(R.id.frequentlyAskedQuestionsFragment, nav.getCurrentDestination().getId());
        FrequentlyAskedQuestionsFragment faq = (FrequentlyAskedQuestionsFragment) shown();
        assertTrue(faq.binding.faqText.getText().toString().startsWith("Frequently asked questions"));
        faq.binding.backButton.performClick();
        idle();
        assertEquals(R.id.settingFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void languageRowOpensTheLanguageScreen() {
        Intent started = tap(open().binding.settingRow4);
        assertEquals(LanguageActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void rateRowOpensTheAppsStorePage() {
        Intent started = tap(open().binding.settingRow5);
        assertTrue(started.getDataString().endsWith(activity.getPackageName()));
    }

    @Test
    public void reportRowWritesAnEmailWithTheVersion() throws Exception {
        Intent started = tap(open().binding.settingRow6);
        // The mail link ends with the address in R.string.mail_id, and the subject and version sit
        // in the extras.
        assertTrue(started.getDataString().endsWith(activity.getString(R.string.mail_id)));
        assertTrue(extraContains(started, activity.getString(R.string.report_problem_subject)));
        assertTrue(extraContains(started, activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName));
    }

    @Test
    public void cleanupRowAsksForThePermissionFirst() {
        Intent started = tap(open().binding.settingRow12);
        // Without the media permissions, the row sends the user to this app's system settings page
        // instead of the cleanup screen.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_VIDEO",
                "android.permission.READ_MEDIA_AUDIO");
        ((SettingFragment) shown()).binding.settingRow12.performClick();
        idle();
        assertEquals(R.id.cleanupFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void toolRowsOpenTheirScreens() {
        // Row 8 opens the converter hub, which sends an unpaid user on to the subscription.
        int[][] rowAndScreen = {{R.id.settingRow7, R.id.networkStreamFragment},
                {R.id.settingRow8, R.id.inAppSubscriptionFragment}, {R.id.settingRow9, R.id.recycleBinFragment},
                {R.id.settingRow10, R.id.inAppSubscriptionFragment}, {R.id.settingRow11, R.id.sTStreamFragment},
                {R.id.settingRow13, R.id.statusDownloaderFragment}};
        SettingFragment fragment = open();
        // Each pair is a row id and the destination it should open; rows 8 and 10 both end on the
        // subscription screen.
        for (int[] pair : rowAndScreen) {
            fragment.binding.root.findViewById(pair[0]).performClick();
            idle();
            assertEquals(pair[1], nav.getCurrentDestination().getId());
            // Popping back returns to Settings for the next row, and the shown fragment is fetched
            // again because its binding is read for the next click.
            nav.popBackStack();
            idle();
            fragment = (SettingFragment) shown();
        }
    }

    @Test
    public void playerSettingsRowOpensThePlayerSettings() {
        Intent started = tap(open().binding.settingRow14);
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void themeRowSavesAndAppliesTheChosenDarkMode() {
        SettingFragment fragment = open();
        fragment.binding.settingRow15.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        ((RadioButton) dialog.findViewById(R.id.theme_dark)).setChecked(true);
        dialog.findViewById(R.id.btn_ok).performClick();
        // The helper reads the saved choice back as mode 2, and the delegate's default night mode
        // has already switched to MODE_NIGHT_YES.
        assertEquals(2, ThemeHelper.getThemeMode(activity));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void musicRowStartsTheMusicScreen() {
        Intent started = tap(open().binding.settingRow16);
        assertEquals(MusicPlayerActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void browserSettingsRowOpensTheBrowserSettings() {
        Intent started = tap(open().binding.settingRow17);
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, started).setup().get();
        idle();
        // Opening with that intent shows the browser's fragment tagged "Settings", along with its
        // search engine row.
        assertNotNull(browser.getSupportFragmentManager().findFragmentByTag("Settings"));
        assertNotNull(browser.findViewById(R.id.searchEngineRow));
    }

    @Test
    public void vaultSettingsRowOpensTheVaultOnItsSettings() {
        Intent started = tap(open().binding.settingRow18);
        assertEquals(VaultMainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
        // The vault intent is checked only by its flag and by the count of its extras, not by
        // their names.
        assertEquals(2, started.getExtras().size());
    }

    @Test
    public void recycleBinSettingsRowOpensTheBinSettings() {
        open().binding.settingRow19.performClick();
        idle();
        // This row navigates within the app rather than starting an activity, so it is checked by
        // destination.
        assertEquals(R.id.recycleBinSettingFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void inboxSettingsRowOpensTheInboxSettings() {
        open().binding.settingRow20.performClick();
        idle();
        assertEquals(R.id.notificationInboxSettingFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void lastRowOpensTheAppsStoreLink() {
        Intent started = tap(open().binding.settingRow21);
        // Like the rate row, the last row leads to a link ending in this app's package name.
        assertTrue(started.getDataString().endsWith(activity.getPackageName()));
    }
}
