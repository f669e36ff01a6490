/*
 * Opens MusicPlayerActivity, clicks the accent colour preference on its settings tab, and checks
 * the "MODAL_RV" sheet that appears. The sheet's list starts on position 5, a tapped row becomes
 * the checked one, and OK writes that index into the settings store. The colour key is removed
 * before and after each test so the default of 5 holds and a stored colour does not reach other
 * tests; setup also removes the tab keys.
 */
package com.fenlavex.player.audioplayer;

import static com.fenlavex.player.audioplayer.MusicTab.idle;
import static com.fenlavex.player.audioplayer.MusicTab.settingsTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.strstudioapps.player.stplayer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.media.MediaStoreStandIn;
import unnamed.ProgressState;
import unnamed.QueueDialogFragment;
import unnamed.SettingsContentFragment;
import unnamed.SettingsStore;

/** The music settings tab's accent colour sheet: a row picks a colour, OK stores it. */
@RunWith(RobolectricTestRunner.class)
public class MusicAccentTest {
    private ActivityController<MusicPlayerActivity> controller;
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        // The permission is granted and MediaStoreStandIn is registered before any activity is
        // built; the settings store's primary preferences are cast to SharedPreferences to reset
        // its keys.
        MediaStoreStandIn.register();
        ((SharedPreferences) SettingsStore.lruCache.get(app).primary).edit().remove("color_primary_pref")
                .remove("active_tabs_pref").remove("active_tabs_def_pref").commit();
    }

    @After
    public void tearDown() {
        // controller is still null if the test failed before building the activity.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        ((SharedPreferences) SettingsStore.lruCache.get(app).primary).edit().remove("color_primary_pref").commit();
    }

    @Test
    public void accentSheetStoresTheTappedColour() {
        controller = Robolectric.buildActivity(MusicPlayerActivity.class, new Intent(app, MusicPlayerActivity.class)).setup();
        MusicPlayerActivity activity = controller.get();
        SettingsContentFragment content = settingsTab(activity);
        content.findPreference("color_primary_pref").performClick();
        idle();

        QueueDialogFragment sheet = (QueueDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("MODAL_RV");
        assertNotNull(sheet);
        RecyclerView list = sheet.recyclerView;
        ProgressState accents = (ProgressState) list.getAdapter();
        // 5 is the preselected row when no colour is stored, matching the fallback passed to
        // getInt at the end.
        assertEquals(5, accents.selectedPosition);
        // measure(0, 0) passes UNSPECIFIED specs, and layout at phone size then creates the row
        // views; the pair is repeated after the click so the next holder read reflects the new
        // state.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        CheckedTextView second = (CheckedTextView) list.findViewHolderForAdapterPosition(1).itemView;
        // Clicking row 1 moves only the selection, since the stored value is checked only after
        // OK.
        second.performClick();
        idle();
        assertEquals(1, accents.selectedPosition);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertTrue(((CheckedTextView) list.findViewHolderForAdapterPosition(1).itemView).isChecked());

        // OK stores the selected index, 1; reading it back with 5 as the fallback makes a missing
        // write show up as 5.
        sheet.getView().findViewById(R.id.modal_ok).performClick();
        idle();
        assertEquals(1, ((SharedPreferences) SettingsStore.lruCache.get(app).primary).getInt("color_primary_pref", 5));
    }
}
