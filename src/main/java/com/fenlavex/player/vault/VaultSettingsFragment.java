package com.fenlavex.player.vault;

import android.os.Bundle;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

import com.strstudioapps.player.stplayer.R;

import unnamed.BasePreferenceFragment;
import unnamed.BackPressCallback;
import unnamed.BaseActivity;
import unnamed.BlockingRunner;
import unnamed.ClickHandler;
import unnamed.CollectionBase;
import unnamed.DatabaseTransactions;
import unnamed.FolderPreferenceListener;
import unnamed.IterationClickHandler;
import unnamed.MultiCallbackAdapter;
import unnamed.PreferenceStore;
import unnamed.SettingsController;
import unnamed.SwitchChangeListener;
import unnamed.VaultItem;

public class VaultSettingsFragment extends BasePreferenceFragment {
    @Override
    public final void onCreatePreferences(String rootKey) {
        addPreferencesFromResource(R.xml.root_preferences_for_vault, rootKey);

        Preference vaultNamePref = findPreference("vault_name");
        Preference iterationCountPref = findPreference("encryption_iteration_count");
        Preference editFoldersPref = findPreference("app_edit_folders");
        SwitchPreferenceCompat encryptionUseDiskCachePref = findPreference("encryption_use_disk_cache");
        SwitchPreferenceCompat appSecurePref = findPreference("app_secure");
        SwitchPreferenceCompat encryptionDeleteByDefaultPref = findPreference("encryption_delete_by_default");
        SwitchPreferenceCompat encryptionDisplayDecryptableOnlyPref = findPreference("encryption_display_decryptable_only");
        SwitchPreferenceCompat appExitOnLockPref = findPreference("app_exit_on_lock");

        BaseActivity activity = requireActivity();
        PreferenceStore prefs = PreferenceStore.get(activity);
        String vaultId = BlockingRunner.currentVaultId;
        VaultItem vault = (vaultId == null) ? null : DatabaseTransactions.findVault(activity, vaultId);

        if (vaultNamePref != null) {
            if (vault == null) {
                vaultNamePref.L(false);
            } else {
                vaultNamePref.L(true);
                vaultNamePref.K(vault.name);
                vaultNamePref.f = new ClickHandler(20, this, activity, vaultNamePref);
            }
        }

        iterationCountPref.K(
                getString(new Object[]{prefs.getIterationCount()}, R.string.settings_iteration_count_summary)
        );
        iterationCountPref.f = new IterationClickHandler(this, activity, prefs, iterationCountPref);

        encryptionUseDiskCachePref.e = new SwitchChangeListener(prefs, 0);
        appSecurePref.e = new MultiCallbackAdapter(this, 5, prefs);
        encryptionDeleteByDefaultPref.e = new SwitchChangeListener(prefs, 1);
        encryptionDisplayDecryptableOnlyPref.e = new SwitchChangeListener(prefs, 2);
        appExitOnLockPref.e = new SwitchChangeListener(prefs, 3);

        editFoldersPref.f = new FolderPreferenceListener(this, activity, prefs);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SettingsController navController = CollectionBase.findNavController(this);
        BackPressCallback backPressedCallback = new BackPressCallback(this, navController, 2);
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressedCallback);
    }
}
