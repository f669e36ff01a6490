/*
 * Radio group callback that dispatches on kind. Kind 2 turns the checked recycle-bin option into a
 * day count and saves it as retention_days in the recycle_bin_settings preferences. It then passes
 * the count to RecycleBin.extendRetention and has the fragment refresh its storage figure. Other
 * kinds do nothing here.
 */
package unnamed;

import android.content.Context;
import android.widget.RadioGroup;

import com.fenlavex.player.recyclebin.RecycleBinSettingFragment;
import com.strstudioapps.player.stplayer.R;

/**
 * Radio group changes: 2 the recycle bin retention days. (Kinds 0, MP3 quality, and 3, video
 * quality, join with the converter screens.)
 */
public final class ToggleListener implements RadioGroup.OnCheckedChangeListener {
    public final int kind;
    public final Object owner;

    public ToggleListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (this.kind) {
            case 2: {
                RecycleBinSettingFragment fragment = (RecycleBinSettingFragment) this.owner;
                // radio7, radio15 and radio60 map to 7, 15 and 60; any other id, including the
                // remaining option, gives 30.
                int days = checkedId == R.id.radio7 ? 7 : checkedId == R.id.radio15 ? 15 : checkedId == R.id.radio60 ? 60 : 30;
                Context context = fragment.requireContext();
                // Mode 0 is private. The value is saved before extendRetention runs, and the
                // storage figure is refreshed after both.
                context.getSharedPreferences("recycle_bin_settings", 0).edit().putInt("retention_days", days).apply();
                RecycleBin.extendRetention(context, days);
                fragment.updateStorageUsed();
                return;
            }
            default:
                break;
        }
    }
}
