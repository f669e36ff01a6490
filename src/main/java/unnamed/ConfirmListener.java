/*
 * Kind 0 commits the sheet's mode before dismissing the dialog; any other kind only dismisses it.
 */
package unnamed;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import com.fenlavex.player.home.VideoFilesFragment;

/**
 * OK (kind 0) / Cancel (kind 1) of the folder screen's sort sheet: OK makes the chosen mode the
 * sort mode, saves it ("intKey", shared with the Home tab) and reloads the folder's videos.
 */
public final class ConfirmListener implements View.OnClickListener {
    public final VideoFilesFragment fragment;
    public final Dialog dialog;
    public final int kind;

    public ConfirmListener(VideoFilesFragment fragment, Dialog dialog, int kind) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            // defaultSortMode carries the mode picked in the sheet. Copying it into sortMode is
            // what the save and the reload below read.
            fragment.sortMode = fragment.defaultSortMode;
            SharedPreferences prefs = fragment.settingsSharedPreference;
            // Without preferences the mode is not saved, but the list still reloads with it. apply
            // writes to disk in the background.
            if (prefs != null) {
                prefs.edit().putInt("intKey", fragment.sortMode).apply();
            }
            fragment.loadVideos();
        }
        dialog.dismiss();
    }
}
