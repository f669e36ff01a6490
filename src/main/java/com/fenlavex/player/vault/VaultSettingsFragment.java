/*
 * Shows the vault preference screen and connects each preference to its handler. The vault
 * selected in DatabaseTransactions decides whether the name row is shown, and the iteration
 * summary is filled from PreferenceStore; switch changes go to SwitchChangeListener or
 * MultiCallbackAdapter, which receive the same store. onViewCreated then adds a back handler that
 * is valid only while the fragment's view exists.
 */
package com.fenlavex.player.vault;

import android.os.Bundle;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

import com.strstudioapps.player.stplayer.R;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceFragmentCompat;

import unnamed.DatabaseTransactions;
import unnamed.FolderPreferenceListener;
import unnamed.IterationClickHandler;
import unnamed.MultiCallbackAdapter;
import unnamed.PreferenceStore;
import unnamed.SwitchChangeListener;
import unnamed.VaultBackCallback;
import unnamed.VaultEntry;
import unnamed.VaultNameClickHandler;

public class VaultSettingsFragment extends PreferenceFragmentCompat {
    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.root_preferences_for_vault, rootKey);

        Preference vaultNamePref = findPreference("vault_name");
        Preference iterationCountPref = findPreference("encryption_iteration_count");
        Preference editFoldersPref = findPreference("app_edit_folders");
        SwitchPreferenceCompat encryptionUseDiskCachePref = findPreference("encryption_use_disk_cache");
        SwitchPreferenceCompat appSecurePref = findPreference("app_secure");
        SwitchPreferenceCompat encryptionDeleteByDefaultPref = findPreference("encryption_delete_by_default");
        SwitchPreferenceCompat encryptionDisplayDecryptableOnlyPref = findPreference("encryption_display_decryptable_only");
        SwitchPreferenceCompat appExitOnLockPref = findPreference("app_exit_on_lock");

        FragmentActivity activity = requireActivity();
        PreferenceStore prefs = PreferenceStore.get(activity);
        String vaultId = DatabaseTransactions.selectedId;
        // With no selected vault id the database is not queried, and the name row is hidden below.
        VaultEntry vault = (vaultId == null) ? null : DatabaseTransactions.getVault(activity, vaultId);

        if (vaultNamePref != null) {
            if (vault == null) {
                vaultNamePref.setVisible(false);
            } else {
                vaultNamePref.setVisible(true);
                vaultNamePref.setSummary(vault.name);
                vaultNamePref.setOnPreferenceClickListener(new VaultNameClickHandler(this, activity, vaultNamePref));
            }
        }

        // The summary is built once here from the stored count, so it stays stale after a change
        // unless the click handler updates it.
        iterationCountPref.setSummary(
                getString(R.string.settings_iteration_count_summary, new Object[]{prefs.getIterationCount()})
        );
        iterationCountPref.setOnPreferenceClickListener(new IterationClickHandler(this, activity, prefs, iterationCountPref));

        // All four switches share SwitchChangeListener and the same store, and the integer
        // argument picks which setting each one writes; app_secure uses MultiCallbackAdapter with
        // this fragment instead.
        encryptionUseDiskCachePref.setOnPreferenceChangeListener(new SwitchChangeListener(prefs, 0));
        appSecurePref.setOnPreferenceChangeListener(new MultiCallbackAdapter(this, 5, prefs));
        encryptionDeleteByDefaultPref.setOnPreferenceChangeListener(new SwitchChangeListener(prefs, 1));
        encryptionDisplayDecryptableOnlyPref.setOnPreferenceChangeListener(new SwitchChangeListener(prefs, 2));
        appExitOnLockPref.setOnPreferenceChangeListener(new SwitchChangeListener(prefs, 3));

        editFoldersPref.setOnPreferenceClickListener(new FolderPreferenceListener(this, activity, prefs));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        NavController navController = NavHostFragment.findNavController(this);
        VaultBackCallback backPressedCallback = new VaultBackCallback(this, navController, 2);
        // Registering with the view lifecycle owner removes the callback when the view is
        // destroyed, so returning to this screen does not stack duplicate back handlers.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressedCallback);
    }
}
