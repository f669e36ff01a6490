/*
 * Inflates the recycle bin settings layout and resolves every control the settings fragment uses
 * once in the constructor, so the fragment reads and wires them through final fields. getRoot
 * returns the inflated view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.strstudioapps.player.stplayer.R;

/** Views of fragment_recycle_bin_setting (hand-written binding). */
public final class FragmentRecycleBinSettingBinding {
    public final View root;
    public final Toolbar toolbar;
    /**
     * The switches are cast to SwitchCompat; a view of another class under these ids throws
     * ClassCastException during construction.
     */
    public final SwitchCompat enabledSwitch;
    public final SwitchCompat autoDeleteSwitch;
    public final RadioGroup retentionGroup;
    public final RadioButton radio7;
    public final RadioButton radio15;
    public final RadioButton radio30;
    public final RadioButton radio60;
    public final TextView storageUsedText;
    public final View emptyBinButton;
    public final View restoreDefaultsButton;

    private FragmentRecycleBinSettingBinding(View root) {
        this.root = root;
        this.toolbar = root.findViewById(R.id.toolbar);
        this.enabledSwitch = root.findViewById(R.id.enabledSwitch);
        this.autoDeleteSwitch = root.findViewById(R.id.autoDeleteSwitch);
        this.retentionGroup = root.findViewById(R.id.retentionGroup);
        this.radio7 = root.findViewById(R.id.radio7);
        this.radio15 = root.findViewById(R.id.radio15);
        this.radio30 = root.findViewById(R.id.radio30);
        this.radio60 = root.findViewById(R.id.radio60);
        this.storageUsedText = root.findViewById(R.id.storageUsedText);
        this.emptyBinButton = root.findViewById(R.id.emptyBinButton);
        this.restoreDefaultsButton = root.findViewById(R.id.restoreDefaultsButton);
    }

    /**
     * With attachToParent true, inflate returns the parent, and the lookups then search the
     * parent's whole tree.
     */
    public static FragmentRecycleBinSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentRecycleBinSettingBinding(inflater.inflate(R.layout.fragment_recycle_bin_setting, parent, attachToParent));
    }

    public View getRoot() {
        return this.root;
    }
}
