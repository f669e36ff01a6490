/*
 * Dialog button handler that renames one vault from a text field. It trims the input and ignores
 * empty text. Otherwise it loads all entries through DatabaseTransactions, renames the entry whose
 * id matches and saves the whole list back. Whether or not a match was found, it then shows the
 * new name as the preference summary, also sets it as the title when the host is an
 * AppCompatActivity with an action bar, and confirms with a short toast.
 */
package unnamed;

import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import kotlin.text.StringsKt;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.preference.Preference;

import com.fenlavex.player.vault.VaultSettingsFragment;
import com.strstudioapps.player.stplayer.R;

import java.util.ArrayList;
import java.util.Collection;

public final class VaultNameListener implements DialogInterface.OnClickListener {
    public final VaultSettingsFragment fragment;
    public final EditText nameInput;
    public final FragmentActivity vaults;
    public final VaultEntry vault;
    public final Preference preference;

    public VaultNameListener(VaultSettingsFragment fragment, EditText nameInput, FragmentActivity vaults, VaultEntry vault, Preference preference) {
        this.fragment = fragment;
        this.nameInput = nameInput;
        this.vaults = vaults;
        this.vault = vault;
        this.preference = preference;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // getText() may return null; the empty default then leads to the early return below.
        String input = "";
        if (this.nameInput.getText() != null) {
            input = this.nameInput.getText().toString().trim();
        }
        if (input.isEmpty()) {
            return;
        }
        String vaultId = this.vault.id;
        // Kotlin's trim also strips Unicode whitespace that String.trim keeps. For example, a lone
        // em space passes the check above, trims to empty here and is not saved, yet it is still
        // shown as the summary.
        String trimmedName = StringsKt.trim(input).toString();
        if (trimmedName.length() != 0) {
            // Works on a copy of the stored list, which is then passed whole to saveEntries.
            ArrayList list = new ArrayList<>((Collection) DatabaseTransactions.getEntries(this.vaults));
            int index = -1;
            for (int k = 0; k < list.size(); k++) {
                // The first id match wins; any later entries with the same id are left unchanged.
                if (((VaultEntry) list.get(k)).id.equals(vaultId)) {
                    index = k;
                    break;
                }
            }
            // With no match, index stays -1 and nothing is saved, but the summary, title and toast
            // below still update.
            if (index >= 0) {
                VaultEntry item = (VaultEntry) list.get(index);
                item.name = trimmedName;
                DatabaseTransactions.saveEntries(this.vaults, list);
            }
        }
        this.preference.setSummary(input);
        if (this.vaults instanceof AppCompatActivity) {
            ActionBar closeUtils = ((AppCompatActivity) this.vaults).getSupportActionBar();
            if (closeUtils != null) {
                closeUtils.setTitle(input);
            }
        }
        // The message text comes from the fragment's resources, and the activity is the toast's
        // context.
        Toast.makeText(this.vaults, this.fragment.getString(R.string.vault_name_updated), Toast.LENGTH_SHORT).show();
    }
}
