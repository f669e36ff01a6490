/*
 * Opens the music screen's settings page and checks that changes to its preferences reach the
 * SettingsStore the player reads. The test clears SettingsStore.instance before the app starts, so
 * the store is rebuilt on this test's Application. It then finds MusicSettingsFragment among the
 * pager's fragments and reaches the SettingsContentFragment inside it. It changes the song naming
 * preference and picks an entry in the notification actions dialog, reading both back through
 * SettingsStore.lruCache.
 */
package com.fenlavex.player.audioplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.fenlavex.player.audioplayer.frag.MusicSettingsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.media.MediaStoreStandIn;
import unnamed.SettingsContentFragment;
import unnamed.SettingsStore;

/** The music settings tab: its preferences are the ones the player reads. */
@RunWith(RobolectricTestRunner.class)
public class MusicSettingsTest {
    private ActivityController<MusicPlayerActivity> controller;

    @Before
    public void freshPreferences() {
        // the music preferences are a process-wide singleton: drop the one an earlier test's app made
        SettingsStore.instance = null;
    }

    @After
    public void tearDown() {
        // Destroys the activity this test started, so its fragments and dialogs do not remain.
        controller.pause().stop().destroy();
    }

    @Test
    public void settingsTabSetsHowSongsAreNamedAndTheNotificationButtons() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        MediaStoreStandIn.register();
        controller = Robolectric.buildActivity(MusicPlayerActivity.class, new Intent(app, MusicPlayerActivity.class)).setup();
        MusicPlayerActivity activity = controller.get();
        // The settings page's position depends on which tabs are active, so it is looked up in
        // activeTabs.
        int settingsTab = activity.activeTabs.indexOf(MusicPlayerActivity.TAB_SETTINGS);
        activity.mMainActivityBinding.viewPager.setCurrentItem(settingsTab, false);
        shadowOf(Looper.getMainLooper()).idle();

        // The loop keeps the last MusicSettingsFragment found.
        MusicSettingsFragment tab = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MusicSettingsFragment) {
                tab = (MusicSettingsFragment) f;
            }
        }
        assertNotNull(tab);
        // The preference screen is the child fragment held in fragment_layout.
        SettingsContentFragment content = (SettingsContentFragment) tab.getChildFragmentManager().findFragmentById(
                com.strstudioapps.player.stplayer.R.id.fragment_layout);
        assertNotNull(content);

        ListPreference visual = content.findPreference("song_visual_pref");
        // setValue alone does not invoke a preference's change listener, so the listener is called
        // first, as a user's pick would do, and then the value is stored.
        visual.callChangeListener("0");
        visual.setValue("0");
        assertEquals("0", SettingsStore.lruCache.get(app).getSongVisual());

        Preference actions = content.findPreference("notification_actions_pref");
        actions.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is the one the click just opened.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        // Picking position 1 stores the pair FAVORITE_GO and CLOSE_GO, checked below.
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("FAVORITE_GO", SettingsStore.lruCache.get(app).getNotificationActions().getFirst());
        assertEquals("CLOSE_GO", SettingsStore.lruCache.get(app).getNotificationActions().getSecond());
    }
}
