/*
 * Handles the clicks of the recycle-bin settings screen. Kind 0 navigates up. Kind 1 opens a
 * confirmation dialog, and only its positive button empties the bin. Any other kind, such as 2,
 * resets the stored settings and the switches on screen.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.navigation.fragment.NavHostFragment;

import com.fenlavex.player.recyclebin.RecycleBinItem;
import com.fenlavex.player.recyclebin.RecycleBinSettingFragment;
import com.strstudioapps.player.stplayer.R;

/**
 * Clicks of the recycle bin settings screen: 0 up, 1 empty the bin (after a confirmation),
 * 2 restore the default settings.
 */
public final class BinSettingsClickListener implements View.OnClickListener {
    public final RecycleBinSettingFragment fragment;
    public final int kind;

    public BinSettingsClickListener(RecycleBinSettingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        RecycleBinSettingFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                NavHostFragment.findNavController(fragment).navigateUp();
                return;
            case 1:
                new AlertDialog.Builder(fragment.requireContext())
                        .setTitle(R.string.empty_recycle_bin)
                        .setMessage(R.string.delete_permanently_message)
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.delete_permanently, (dialog, which) -> {
                            // The context is taken when the button is pressed, not when the dialog
                            // is built; requireContext throws if the fragment has been detached by
                            // then.
                            Context context = fragment.requireContext();
                            // Every stored item is deleted one by one through
                            // RecycleBin.deleteItem, then the storage figure is refreshed so the
                            // screen shows the freed space.
                            for (RecycleBinItem item : RecycleBin.loadItems(context)) {
                                RecycleBin.deleteItem(context, item);
                            }
                            fragment.updateStorageUsed();
                            Toast.makeText(context, R.string.recycle_bin_emptied, Toast.LENGTH_SHORT).show();
                        })
                        .show();
                return;
            default:
                // The preferences are written first and the views updated after, so the stored
                // defaults apply even when the view binding is gone.
                fragment.requireContext().getSharedPreferences("recycle_bin_settings", 0).edit()
                        .putBoolean("enabled", true).putBoolean("auto_delete", true).putInt("retention_days", 30).apply();
                FragmentRecycleBinSettingBinding binding = fragment.binding;
                if (binding != null) {
                    binding.enabledSwitch.setChecked(true);
                    binding.autoDeleteSwitch.setChecked(true);
                    binding.radio30.setChecked(true);
                }
        }
    }
}
