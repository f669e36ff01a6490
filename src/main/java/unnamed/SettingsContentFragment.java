/*
 * Builds the music preference screen from R.xml.music_preferences and wires the row clicks. The
 * tabs, filters, accent and sleep timer rows each open a QueueDialogFragment whose MODAL_RV_TYPE
 * argument selects its content. The clear queue row asks for confirmation first. The notification
 * row opens a single-choice picker that stores the chosen button pair as JSON and refreshes the
 * playback notification. While resumed, the fragment listens to the shared preferences and tells
 * MusicPlayerActivity when song_visual_pref changes.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.fenlavex.player.audioplayer.MusicPlayerActivity;
import com.fenlavex.player.audioplayer.model.NotificationAction;
import com.squareup.moshi.Moshi;
import com.strstudioapps.player.stplayer.R;

/**
 * The music settings shown by MusicSettingsFragment: how songs are named, the notification's two
 * buttons, whether the playback speed is kept, whether deleting asks first. A change of how songs
 * are named is handed to the music screen so its lists show it.
 */
public final class SettingsContentFragment extends PreferenceFragmentCompat
        implements SharedPreferences.OnSharedPreferenceChangeListener {
    /** The notification button pairs offered, in the order of music_notification_actions_entries. */
    private static final String[] FIRST_ACTIONS = {"REPEAT_GO", "FAVORITE_GO"};

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.music_preferences, rootKey);
        Preference actions = findPreference("notification_actions_pref");
        // findPreference returns null when the XML has no such key, so that row's wiring is
        // skipped instead of crashing.
        if (actions != null) {
            actions.setOnPreferenceClickListener(preference -> {
                showNotificationActions();
                return true;
            });
        }
        for (String key : new String[]{"active_tabs_pref", "strings_filter_pref"}) {
            Preference sheetPreference = findPreference(key);
            if (sheetPreference != null) {
                // Computed outside the lambda, so each row's listener captures its own fixed type
                // string: MODAL_TABS for the tabs row and MODAL_FILTERS for the filter row.
                String type = key.equals("active_tabs_pref") ? "MODAL_TABS" : "MODAL_FILTERS";
                sheetPreference.setOnPreferenceClickListener(preference -> {
                    QueueDialogFragment sheet = new QueueDialogFragment();
                    sheet.setArguments(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("MODAL_RV_TYPE", type)));
                    // All these sheets use the tag MODAL_RV, so a lookup by that tag finds
                    // whichever one is open.
                    sheet.show(requireActivity().getSupportFragmentManager(), "MODAL_RV");
                    return true;
                });
            }
        }
        Preference accent = findPreference("color_primary_pref");
        if (accent != null) {
            accent.setOnPreferenceClickListener(preference -> {
                QueueDialogFragment sheet = new QueueDialogFragment();
                sheet.setArguments(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("MODAL_RV_TYPE", "MODAL_ACCENT")));
                sheet.show(requireActivity().getSupportFragmentManager(), "MODAL_RV");
                return true;
            });
        }
        Preference sleepTimer = findPreference("sleep_timer");
        if (sleepTimer != null) {
            sleepTimer.setOnPreferenceClickListener(preference -> {
                QueueDialogFragment sheet = new QueueDialogFragment();
                sheet.setArguments(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("MODAL_RV_TYPE", "MODAL_SLEEPTIMER")));
                sheet.show(requireActivity().getSupportFragmentManager(), "MODAL_RV");
                return true;
            });
        }
        Preference clearQueue = findPreference("clear_queue");
        if (clearQueue != null) {
            clearQueue.setOnPreferenceClickListener(preference -> {
                // The task is fetched when the row is clicked, before the dialog opens, and is
                // passed with the SettingsStore to the OK handler.
                MediaPlaybackTask task = MediaPlaybackTask.getInstance();
                new AlertDialog.Builder(requireContext())
                        .setTitle(R.string.music_clear_queue)
                        .setMessage(R.string.music_clear_queue_confirm)
                        .setPositiveButton(android.R.string.ok, new DialogClickHandler2(0, SettingsStore.lruCache.get(requireContext()), task, null))
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
                return true;
            });
        }
    }

    private void showNotificationActions() {
        SettingsStore store = SettingsStore.lruCache.get(requireContext());
        NotificationAction current = store.getNotificationActions();
        // Only a stored first action of FAVORITE_GO preselects row 1. Any other value, including
        // REPEAT_GO, preselects row 0.
        int checked = "FAVORITE_GO".equals(current.getFirst()) ? 1 : 0;
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.music_notification_actions)
                .setSingleChoiceItems(R.array.music_notification_actions_entries, checked, (dialog, which) -> {
                    // which is the tapped row and indexes FIRST_ACTIONS, so the entries array must
                    // list the pairs in the same order. For example, tapping row 1 stores
                    // FAVORITE_GO with CLOSE_GO; the second button is always CLOSE_GO.
                    NotificationAction chosen = new NotificationAction(FIRST_ACTIONS[which], "CLOSE_GO");
                    // Serialized with the Moshi instance held in the store, then saved under
                    // notification_actions_pref, the same key as the clicked row.
                    String json = ((Moshi) store.secondary).adapter(NotificationAction.class).toJson(chosen);
                    ((SharedPreferences) store.primary).edit().putString("notification_actions_pref", json).apply();
                    // apply updates the in-memory preferences at once, so a read made during this
                    // refresh already sees the new pair, even before it reaches disk.
                    MediaPlaybackTask.getInstance().refreshNotification();
                    dialog.dismiss();
                })
                .show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed and removed in onPause, so changes made while the fragment
        // is paused are not reported.
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onPause() {
        // Unregistered before super.onPause, mirroring the registration after super.onResume.
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onPause();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the song naming key is forwarded. The instanceof check also covers a detached
        // fragment, where getActivity returns null.
        if ("song_visual_pref".equals(key) && getActivity() instanceof MusicPlayerActivity) {
            ((MusicPlayerActivity) getActivity()).onSettingsChanged(false);
        }
    }
}
