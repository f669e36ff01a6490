/*
 * Saves the inbox settings switches and radio group straight to SharedPreferences on every change.
 * One class serves both listener types: the switch callback picks its key by kind, and the radio
 * callback maps the checked button to a day count.
 */
package unnamed;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.fenlavex.player.notification.NotificationInboxSettingFragment;
import com.strstudioapps.player.stplayer.R;

/**
 * Switches of the inbox settings screen, saved in notification_inbox_settings: 0 retention_enabled
 * (items expire after the retention period), 1 auto_delete (expired items are removed); 2 the
 * retention period radio group, retention_days (7, 15, 30 or 60).
 */
public final class CheckedHandler implements CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {
    public final NotificationInboxSettingFragment fragment;
    public final int kind;

    public CheckedHandler(NotificationInboxSettingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Any kind other than 0 writes auto_delete here.
        String key = kind == 0 ? "retention_enabled" : "auto_delete";
        button.getContext().getSharedPreferences("notification_inbox_settings", Context.MODE_PRIVATE)
                .edit().putBoolean(key, checked).apply();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int days;
        if (checkedId == R.id.radio7Days) {
            days = 7;
        } else if (checkedId == R.id.radio15Days) {
            days = 15;
        } else if (checkedId == R.id.radio60Days) {
            days = 60;
        } else if (checkedId == R.id.radio30Days) {
            days = 30;
        } else {
            // Unknown ids, and -1 when the group is cleared, store nothing, so the previous day
            // count stays.
            return;
        }
        group.getContext().getSharedPreferences("notification_inbox_settings", Context.MODE_PRIVATE)
                .edit().putInt("retention_days", days).apply();
    }
}
