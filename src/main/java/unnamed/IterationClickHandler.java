/*
 * Opens a number dialog prefilled with PreferenceStore's current count. OK parses the text, writes
 * it under KEY_ITERATION_COUNT and updates the preference summary. Unparsable or below-one input
 * closes the dialog without saving or touching the summary.
 */
package unnamed;

import android.app.AlertDialog;
import android.text.InputType;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.fenlavex.player.vault.VaultSettingsFragment;
import com.strstudioapps.player.stplayer.R;

/**
 * The "key iterations" setting: asks for the PBKDF2 iteration count of new vault files (files keep
 * the count they were written with).
 */
public final class IterationClickHandler implements Preference.OnPreferenceClickListener {
    public final VaultSettingsFragment fragment;
    public final FragmentActivity activity;
    public final PreferenceStore prefs;
    public final Preference preference;

    public IterationClickHandler(VaultSettingsFragment fragment, FragmentActivity activity, PreferenceStore prefs, Preference preference) {
        this.fragment = fragment;
        this.activity = activity;
        this.prefs = prefs;
        this.preference = preference;
    }

    @Override
    public boolean onPreferenceClick(Preference pref) {
        EditText input = new EditText(activity);
        // Digits only with no sign flag, so a minus cannot be typed; empty text still reaches the
        // parser.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setText(String.valueOf(prefs.getIterationCount()));
        new AlertDialog.Builder(activity)
                .setTitle(R.string.settings_iteration_count)
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    int count;
                    try {
                        // Empty text or a value beyond int range, such as 9999999999, throws and
                        // is dropped without a message.
                        count = Integer.parseInt(input.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // Zero is rejected; any positive count is accepted, with no upper bound
                    // checked here.
                    if (count < 1) {
                        return;
                    }
                    prefs.edit().putInt(PreferenceStore.KEY_ITERATION_COUNT, count).apply();
                    preference.setSummary(fragment.getString(R.string.settings_iteration_count_summary, count));
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        // Returning true marks the click as handled.
        return true;
    }
}
