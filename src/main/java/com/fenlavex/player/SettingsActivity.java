/*
 * Shows the player's preference screen from R.xml.player_preferences below a back button. It
 * always reports RESULT_OK, so the caller reloads its preferences however the screen is left.
 */
package com.fenlavex.player;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceFragmentCompat;

import com.strstudioapps.player.stplayer.R;

/**
 * The video player's settings (the default preferences file that LastPlayedLoader reads). The
 * player starts it for result 100 and reloads its preferences when it returns.
 */
public class SettingsActivity extends AppCompatActivity {

    /**
     * Filled from the player_preferences XML. rootKey lets the framework open a nested preference
     * screen instead of the root.
     */
    public static class SettingsFragment extends PreferenceFragmentCompat {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.player_preferences, rootKey);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_settings);
        findViewById(R.id.backButton).setOnClickListener(view -> onBackPressed());
        // On recreation the fragment manager restores the fragment itself, and adding one here
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.settingsContainer, new SettingsFragment()).commit();
        }
        setResult(RESULT_OK);
    }
}
