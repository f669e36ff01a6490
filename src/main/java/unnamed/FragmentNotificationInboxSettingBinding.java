/*
 * Inflates the inbox settings layout and resolves each row, switch, radio group and the four
 * retention buttons once, so the settings fragment reads and wires them through these fields. A
 * field is null when its id is missing from the inflated tree, because findViewById returns null
 * rather than throwing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;

import com.strstudioapps.player.stplayer.R;

/** Binding of fragment_notification_inbox_setting: retention and auto-delete options. */
public final class FragmentNotificationInboxSettingBinding {
    public final View root;
    public final Toolbar toolbar;
    public final View retentionRow;
    /**
     * The switches are typed as CompoundButton, so any compound button under these ids fits; a
     * view of an unrelated class throws ClassCastException during construction.
     */
    public final CompoundButton retentionSwitch;
    public final View autoDeleteRow;
    public final CompoundButton autoDeleteSwitch;
    public final RadioGroup retentionGroup;
    public final RadioButton radio7Days;
    public final RadioButton radio15Days;
    public final RadioButton radio30Days;
    public final RadioButton radio60Days;

    private FragmentNotificationInboxSettingBinding(View root) {
        this.root = root;
        this.toolbar = root.findViewById(R.id.toolbar);
        this.retentionRow = root.findViewById(R.id.retentionRow);
        this.retentionSwitch = root.findViewById(R.id.retentionSwitch);
        this.autoDeleteRow = root.findViewById(R.id.autoDeleteRow);
        this.autoDeleteSwitch = root.findViewById(R.id.autoDeleteSwitch);
        this.retentionGroup = root.findViewById(R.id.retentionGroup);
        this.radio7Days = root.findViewById(R.id.radio7Days);
        this.radio15Days = root.findViewById(R.id.radio15Days);
        this.radio30Days = root.findViewById(R.id.radio30Days);
        this.radio60Days = root.findViewById(R.id.radio60Days);
    }

    public static FragmentNotificationInboxSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, inflate returns the parent, and the lookups then search the
        // parent's whole tree.
        return new FragmentNotificationInboxSettingBinding(
                inflater.inflate(R.layout.fragment_notification_inbox_setting, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
