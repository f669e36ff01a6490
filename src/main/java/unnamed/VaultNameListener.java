package unnamed;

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
    public final BaseActivity vaults;
    public final VaultItem vault;
    public final Preference preference;

    public VaultNameListener(VaultSettingsFragment fragment, EditText nameInput, BaseActivity vaults, VaultItem vault, Preference preference) {
        this.fragment = fragment;
        this.nameInput = nameInput;
        this.vaults = vaults;
        this.vault = vault;
        this.preference = preference;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String input = "";
        if (this.nameInput.getText() != null) {
            input = this.nameInput.getText().toString().trim();
        }
        if (input.isEmpty()) {
            return;
        }
        String vaultId = this.vault.id;
        String trimmedName = StringsHelper.trim(input).toString();
        if (trimmedName.length() != 0) {
            ArrayList list = new ArrayList<>((Collection) VaultStore.loadVaults(this.vaults));
            int index = -1;
            for (int k = 0; k < list.size(); k++) {
                if (((VaultItem) list.get(k)).id.equals(vaultId)) {
                    index = k;
                    break;
                }
            }
            if (index >= 0) {
                VaultItem item = (VaultItem) list.get(index);
                item.name = trimmedName;
                VaultStore.saveVaults(this.vaults, list);
            }
        }
        this.preference.K(input);
        if (this.vaults instanceof TitledActivity) {
            CloseUtils closeUtils = ((TitledActivity) this.vaults).getTitleBar();
            if (closeUtils != null) {
                closeUtils.setTitle(input);
            }
        }
        Notifier.from(this.vaults).show(this.fragment.t(R.string.vault_name_updated));
    }
}
