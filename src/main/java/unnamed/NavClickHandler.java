/*
 * Routes the inbox settings screen's clicks by kind. Kind 0 navigates up through the fragment's
 * NavController, and kinds 1 and 2 flip the retention or auto-delete switch. Any other kind does
 * nothing.
 */
package unnamed;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.fenlavex.player.notification.NotificationInboxSettingFragment;

/**
 * Clicks of the inbox settings screen: 0 the toolbar's back (up), 1 the retention row and 2 the
 * auto-delete row (each flips its switch, whose listener saves the value).
 */
public final class NavClickHandler implements View.OnClickListener {
    public final NotificationInboxSettingFragment fragment;
    public final int kind;

    public NavClickHandler(NotificationInboxSettingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Read once per click. When the fragment has no binding, the two switch rows do nothing,
        // while up navigation still works.
        FragmentNotificationInboxSettingBinding binding = fragment.binding;
        switch (kind) {
            case 0:
                NavHostFragment.findNavController(fragment).navigateUp();
                break;
            case 1:
                if (binding != null) {
                    // toggle() goes through setChecked, so the switch's change listener runs just
                    // as for a direct tap on the switch.
                    binding.retentionSwitch.toggle();
                }
                break;
            case 2:
                if (binding != null) {
                    binding.autoDeleteSwitch.toggle();
                }
                break;
            default:
                break;
        }
    }
}
