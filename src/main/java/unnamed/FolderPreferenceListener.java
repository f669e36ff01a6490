/*
 * Handles a click on the vault-folders preference by reading the stored folder URIs from the
 * PreferenceStore. With none stored it shows a one-button notice; otherwise it shows a
 * multi-choice dialog that lists each folder's formatted path. The checked array is shared by two
 * listeners: the choice listener records each tick, and the OK listener walks the array after the
 * dialog closes, removing every ticked folder from the store and releasing its persisted
 * read/write grant. Cancel or dismissing the dialog changes nothing.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.fenlavex.player.vault.VaultSettingsFragment;
import com.strstudioapps.player.stplayer.R;

import java.util.List;

/** The "vault folders" setting: lists the vault folders; the ones ticked are removed (their files stay). */
public final class FolderPreferenceListener implements Preference.OnPreferenceClickListener {
    public final VaultSettingsFragment fragment;
    public final FragmentActivity activity;
    public final PreferenceStore prefs;

    public FolderPreferenceListener(VaultSettingsFragment fragment, FragmentActivity activity, PreferenceStore prefs) {
        this.fragment = fragment;
        this.activity = activity;
        this.prefs = prefs;
    }

    @Override
    public boolean onPreferenceClick(Preference pref) {
        // The list is captured as final so the OK handler can map the dialog's indices back to the
        // same URIs; names and checked are built in this list's order.
        final List<Uri> folders = prefs.getUris(true);
        if (folders.isEmpty()) {
            new AlertDialog.Builder(activity).setMessage(R.string.vault_no_folders).setPositiveButton(android.R.string.ok, null).show();
            // Returning true marks the click as handled even when nothing is listed.
            return true;
        }
        String[] names = new String[folders.size()];
        // Every entry starts false, so the dialog opens with nothing ticked; the multi-choice
        // listener keeps this array in step with the user's taps.
        final boolean[] checked = new boolean[folders.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = VaultFiles.formatPath(folders.get(i), false);
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.gallery_remove_folders)
                .setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    for (int i = 0; i < checked.length; i++) {
                        if (!checked[i]) {
                            continue;
                        }
                        // The store entry goes before the permission release, so a
                        // SecurityException from the release still leaves the folder out of the
                        // list.
                        prefs.remove(folders.get(i));
                        try {
                            // The grant is released for read and write together; a
                            // SecurityException here is only logged, so the loop still moves on to
                            // the next ticked folder.
                            activity.getContentResolver().releasePersistableUriPermission(folders.get(i),
                                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        } catch (SecurityException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        return true;
    }
}
