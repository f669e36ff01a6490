/*
 * Handles check changes by kind. Kind 2 refreshes the cleanup screen's size label. Kinds 0 and 1
 * store the switch state in recycle_bin_settings under enabled or auto_delete.
 */
package unnamed;

import android.content.Context;
import android.widget.CompoundButton;

import com.fenlavex.player.cleanup.CleanupFragment;
import com.fenlavex.player.recyclebin.RecycleBinSettingFragment;

/**
 * Check changes of the recycle bin settings switches (0 enabled, 1 auto delete). (Kind 2, the
 * cleanup screen's cache checkbox, joins with the cleanup screen.)
 */
public final class SettingsCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Object owner;
    public final int kind;

    public SettingsCheckListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.kind) {
            case 2:
                // The cleanup overview's cache box: the clean-up button shows what will be freed.
                ((CleanupFragment) this.owner).updateSizeLabel();
                return;
            default: {
                // Every kind except 2 casts the owner to RecycleBinSettingFragment, so kind and
                // owner must match.
                Context context = ((RecycleBinSettingFragment) this.owner).requireContext();
                context.getSharedPreferences("recycle_bin_settings", 0).edit()
                        .putBoolean(this.kind == 0 ? "enabled" : "auto_delete", isChecked).apply();
                // Only switching auto delete on purges expired items at once and refreshes the
                // used-storage figure. Switching it off only saves the flag.
                if (this.kind == 1 && isChecked) {
                    RecycleBin.purgeExpired(context);
                    ((RecycleBinSettingFragment) this.owner).updateStorageUsed();
                }
                return;
            }
        }
    }
}
