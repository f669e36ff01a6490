/*
 * Handles the two buttons of the Home sort sheet. Both dismiss the sheet, and only OK changes
 * state. The pending choice waits in savedSortMode until OK copies it into sortMode, so Cancel
 * leaves the active order as it was.
 */
package unnamed;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import com.fenlavex.player.home.HomeFragment;

/**
 * OK (kind 0) / Cancel (kind 1) of the Home tab's sort sheet: OK makes the chosen mode the sort
 * mode, saves it ("intKey", shared with the folder screen) and reloads the list sorted.
 */
public final class SortDialogClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final Dialog dialog;
    public final int kind;

    public SortDialogClickListener(HomeFragment fragment, Dialog dialog, int kind) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            // The new mode is set before saving, so the stored value matches the mode just chosen.
            fragment.sortMode = fragment.savedSortMode;
            SharedPreferences prefs = fragment.prefs;
            // Without prefs the chosen order still applies, but it is not stored.
            if (prefs != null) {
                prefs.edit().putInt("intKey", fragment.sortMode).apply();
            }
            fragment.applySortOrder();
        }
        dialog.dismiss();
    }
}
