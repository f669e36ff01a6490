/*
 * Shows a dialog to rename the currently selected vault when the preference is tapped. The vault
 * is looked up from DatabaseTransactions at click time, the edit box starts with its current name,
 * and OK hands box, vault, fragment and preference to VaultNameListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.fenlavex.player.vault.VaultSettingsFragment;
import com.strstudioapps.player.stplayer.R;

/** The "vault name" setting: asks for a new name for the open vault (VaultNameListener stores it). */
public final class VaultNameClickHandler implements Preference.OnPreferenceClickListener {
    public final VaultSettingsFragment fragment;
    public final FragmentActivity activity;
    public final Preference preference;

    public VaultNameClickHandler(VaultSettingsFragment fragment, FragmentActivity activity, Preference preference) {
        this.fragment = fragment;
        this.activity = activity;
        this.preference = preference;
    }

    @Override
    public boolean onPreferenceClick(Preference pref) {
        String id = DatabaseTransactions.selectedId;
        // A null selected id or an id with no stored vault skips the dialog.
        VaultEntry vault = id == null ? null : DatabaseTransactions.getVault(activity, id);
        if (vault == null) {
            // Returns true even when no dialog is shown, so the click always counts as handled.
            return true;
        }
        EditText input = new EditText(activity);
        input.setText(vault.name);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.vault_name_title)
                .setView(input)
                .setPositiveButton(android.R.string.ok, new VaultNameListener(fragment, input, activity, vault, preference))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        return true;
    }
}
