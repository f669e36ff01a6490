/*
 * Checks that a storage setting changed on the settings screen reaches a player that is already
 * open, once the settings screen returns RESULT_OK. The test opens PlayerActivity with a one-item
 * playlist and changes the ListPreference inside SettingsActivity's fragment. It then leaves
 * through the back button, hands the player an OK result for request 100, and reads the player's
 * prefs again. Static player state is reset at the end because it outlives the test.
 */
package com.fenlavex.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.preference.ListPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import com.strstudioapps.player.stplayer.R;

import java.util.ArrayList;

import unnamed.PlayerState;
import unnamed.VideoItem;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void changedSettingReachesThePlayerOnReturn() {
        // The playlist lives in the static PlayerState, so it is set before the player activity is
        // created.
        PlayerState.playlist = new ArrayList<>();
        PlayerState.playlist.add(new VideoItem("1", "a", "a.mp4", "1", "1000", "/sdcard/a.mp4", "1"));
        ActivityController<PlayerActivity> player = Robolectric.buildActivity(PlayerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)).setup();
        // Before any change the storage mode is the default "auto", so a later "mediastore" can
        // only have come through the settings screen.
        assertEquals("auto", player.get().prefs.storageMode);

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Running the main looper lets the fragment transaction commit, so findFragmentById can
        // return the fragment.
        ShadowLooper.idleMainLooper();
        SettingsActivity.SettingsFragment fragment = (SettingsActivity.SettingsFragment)
                settings.getSupportFragmentManager().findFragmentById(R.id.settingsContainer);
        ListPreference storage = fragment.findPreference("storageMode");
        // setValue stores the new value through the preference as if it had been picked in its
        // dialog, without opening the dialog.
        storage.setValue("mediastore");
        settings.findViewById(R.id.backButton).performClick();
        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(settings).getResultCode());

        // The player's menu opens the settings for result 100 (PlayerControlListener case 20).
        Intent open = new Intent(player.get(), SettingsActivity.class);
        player.get().startActivityForResult(open, 100);
        // Robolectric hands this result to the player's onActivityResult, which is where the new
        // storage mode has to be picked up.
        Shadows.shadowOf(player.get()).receiveResult(open, Activity.RESULT_OK, null);
        assertEquals("mediastore", player.get().prefs.storageMode);
        // PlayerState.playlist and PlayerActivity.player are static, so they are cleared here to
        // keep them out of the next test.
        player.pause().stop().destroy();
        PlayerState.playlist = null;
        if (PlayerActivity.player != null) {
            PlayerActivity.player.release();
            PlayerActivity.player = null;
        }
    }
}
