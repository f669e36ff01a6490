/*
 * Handles the confirm click of the theme dialog. It maps the checked radio button to a mode number
 * and closes the dialog. Only when the mode differs from the one held by the shared ThemeHelper
 * does it store the mode in that helper and in preferences, then reapply the night mode.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioGroup;

import com.fenlavex.player.setting.SettingFragment;
import com.strstudioapps.player.stplayer.R;

/**
 * OK button of the theme dialog (Settings row 15, kind 12): reads the checked option, saves the
 * mode (1 light, 2 dark, 0 adaptive), applies it to the app and closes the dialog.
 */
public final class ThemeConfirmListener implements View.OnClickListener {
    public final RadioGroup radioGroup;
    public final ThemeHelper themeDialog;
    public final SettingFragment fragment;
    public final Dialog dialog;
    public final int kind;

    public ThemeConfirmListener(RadioGroup radioGroup, ThemeHelper themeDialog, SettingFragment fragment, Dialog dialog, int kind) {
        this.radioGroup = radioGroup;
        this.themeDialog = themeDialog;
        this.fragment = fragment;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        int checked = radioGroup.getCheckedRadioButtonId();
        int mode;
        if (checked == R.id.theme_light) {
            mode = 1;
        } else if (checked == R.id.theme_dark) {
            mode = 2;
        } else {
            // No checked button (id -1), or any id other than the two named ones, counts as
            // adaptive, 0.
            mode = 0;
        }
        // Dismissed before the comparison, so picking the current mode still closes the dialog.
        dialog.dismiss();
        if (mode == themeDialog.themeMode) {
            return;
        }
        // Updating the helper's field keeps later comparisons against this same helper in step
        // with the saved mode.
        themeDialog.themeMode = mode;
        ThemeHelper.saveThemeMode(themeDialog.context, mode);
        // getActivity is checked first because requireActivity throws when the fragment is
        // detached. apply reads the mode back from preferences, so the save above must come first.
        if (fragment.getActivity() != null) {
            ThemeHelper.apply(fragment.requireActivity());
        }
    }
}
