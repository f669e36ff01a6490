/*
 * Edits the recycle bin options kept in the "recycle_bin_settings" preferences. onViewCreated
 * loads the enabled and auto-delete switches and the retention radio button from their stored
 * values and shows the bin's current size. It attaches the change listeners only afterwards, so
 * the initial setChecked calls reach no listener. The size text is computed again on each resume.
 * The binding exists only between onCreateView and onDestroyView, so each view access checks it
 * for null.
 */
package com.fenlavex.player.recyclebin;

import android.content.Context;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.strstudioapps.player.stplayer.R;

import unnamed.FragmentRecycleBinSettingBinding;
import unnamed.RecycleBin;
import unnamed.SettingsCheckListener;
import unnamed.BinSettingsClickListener;
import unnamed.ToggleListener;

public final class RecycleBinSettingFragment extends Fragment {
    public FragmentRecycleBinSettingBinding binding;

    public RecycleBinSettingFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.getClass();
        FragmentRecycleBinSettingBinding inflated = FragmentRecycleBinSettingBinding.inflate(inflater, container, false);
        // Kept until onDestroyView clears it; every later view access is guarded against null.
        this.binding = inflated;
        inflated.getClass();
        View root = inflated.root;
        root.getClass();
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed views are not held; later calls then skip all view work.
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.updateStorageUsed();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        FragmentRecycleBinSettingBinding currentBinding = this.binding;
        if (currentBinding != null) {
            Toolbar toolbar = currentBinding.toolbar;
            if (toolbar != null) {
                // Index 0 here; the empty-bin and restore-defaults buttons below use 1 and 2 of
                // the same listener class.
                toolbar.setNavigationOnClickListener(new BinSettingsClickListener(this, 0));
            }
        }

        currentBinding = this.binding;
        if (currentBinding != null) {
            SwitchCompat enabledSwitch = currentBinding.enabledSwitch;
            if (enabledSwitch != null) {
                // Both switches read as on when their keys were never written.
                enabledSwitch.setChecked(this.requireContext().getSharedPreferences("recycle_bin_settings", 0).getBoolean("enabled", true));
            }
        }

        currentBinding = this.binding;
        if (currentBinding != null) {
            SwitchCompat autoDeleteSwitch = currentBinding.autoDeleteSwitch;
            if (autoDeleteSwitch != null) {
                autoDeleteSwitch.setChecked(this.requireContext().getSharedPreferences("recycle_bin_settings", 0).getBoolean("auto_delete", true));
            }
        }

        // Only 7, 15 and 60 have their own button. Any other stored value, including the default
        // 30, checks radio30, so a stored 45, for example, shows as 30 days.
        int retentionDays = this.requireContext().getSharedPreferences("recycle_bin_settings", 0).getInt("retention_days", 30);
        currentBinding = this.binding;
        // currentBinding is read once for the whole chain below, and each branch checks it for
        // null.
        if (retentionDays != 7) {
            if (retentionDays != 15) {
                if (retentionDays != 60) {
                    if (currentBinding != null) {
                        CompoundButton radio30 = currentBinding.radio30;
                        if (radio30 != null) {
                            radio30.setChecked(true);
                        }
                    }
                } else if (currentBinding != null) {
                    CompoundButton radio60 = currentBinding.radio60;
                    if (radio60 != null) {
                        radio60.setChecked(true);
                    }
                }
            } else if (currentBinding != null) {
                CompoundButton radio15 = currentBinding.radio15;
                if (radio15 != null) {
                    radio15.setChecked(true);
                }
            }
        } else if (currentBinding != null) {
            CompoundButton radio7 = currentBinding.radio7;
            if (radio7 != null) {
                radio7.setChecked(true);
            }
        }

        // Also run by onResume, so the first showing computes the size twice.
        this.updateStorageUsed();
        currentBinding = this.binding;
        if (currentBinding != null) {
            View emptyBinButton = currentBinding.emptyBinButton;
            if (emptyBinButton != null) {
                emptyBinButton.setOnClickListener(new BinSettingsClickListener(this, 1));
            }
        }

        currentBinding = this.binding;
        if (currentBinding != null) {
            View restoreDefaultsButton = currentBinding.restoreDefaultsButton;
            if (restoreDefaultsButton != null) {
                restoreDefaultsButton.setOnClickListener(new BinSettingsClickListener(this, 2));
            }
        }

        currentBinding = this.binding;
        if (currentBinding != null) {
            CompoundButton enabledSwitch = currentBinding.enabledSwitch;
            if (enabledSwitch != null) {
                enabledSwitch.setOnCheckedChangeListener(new SettingsCheckListener(this, 0));
            }
        }

        currentBinding = this.binding;
        if (currentBinding != null) {
            CompoundButton autoDeleteSwitch = currentBinding.autoDeleteSwitch;
            if (autoDeleteSwitch != null) {
                autoDeleteSwitch.setOnCheckedChangeListener(new SettingsCheckListener(this, 1));
            }
        }

        currentBinding = this.binding;
        if (currentBinding != null) {
            RadioGroup retentionGroup = currentBinding.retentionGroup;
            if (retentionGroup != null) {
                // Retention changes arrive through the group rather than through the individual
                // buttons.
                retentionGroup.setOnCheckedChangeListener(new ToggleListener(2, this));
            }
        }
    }

    /**
     * Does nothing when the view is gone; otherwise it asks RecycleBin for the bin size in bytes
     * and formats it as a readable size into the recycle_bin_storage_used text.
     */
    public final void updateStorageUsed() {
        FragmentRecycleBinSettingBinding currentBinding = this.binding;
        if (currentBinding != null) {
            TextView storageText = currentBinding.storageUsedText;
            if (storageText != null) {
                Object[] formatArgs = new Object[1];
                Context context = this.requireContext();
                formatArgs[0] = Formatter.formatFileSize(context, RecycleBin.getBinSize(this.requireContext()));
                storageText.setText(this.getString(R.string.recycle_bin_storage_used, formatArgs));
            }
        }

    }
}
