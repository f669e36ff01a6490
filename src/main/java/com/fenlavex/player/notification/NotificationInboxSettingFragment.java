/*
 * Shows the notification inbox settings stored in the "notification_inbox_settings" preferences.
 * It sets two switches from retention_enabled and auto_delete, both true by default, and checks
 * one of four radio buttons from retention_days, 30 by default. It then attaches the toolbar, row,
 * switch and radio-group handlers. The binding exists only between onCreateView and onDestroyView.
 */
package com.fenlavex.player.notification;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import unnamed.CheckedHandler;
import unnamed.FragmentNotificationInboxSettingBinding;
import unnamed.NavClickHandler;

/**
 * Settings screen for the notification inbox retention and auto-delete options.
 */
public final class NotificationInboxSettingFragment extends Fragment {

    /**
     * Non-null only between onCreateView and onDestroyView; every use checks it first.
     */
    public FragmentNotificationInboxSettingBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNotificationInboxSettingBinding.inflate(inflater, container, false);
        View root = binding.root;
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the fragment holds no views while its view is destroyed.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        if (binding != null && binding.toolbar != null) {
            binding.toolbar.setNavigationOnClickListener(new NavClickHandler(this, 0));
        }

        if (binding != null && binding.retentionSwitch != null) {
            // A missing key reads as true, so retention shows as on until it is first saved.
            binding.retentionSwitch.setChecked(requireContext().getSharedPreferences("notification_inbox_settings", Context.MODE_PRIVATE)
                    .getBoolean("retention_enabled", true));
        }

        if (binding != null && binding.autoDeleteSwitch != null) {
            binding.autoDeleteSwitch.setChecked(requireContext().getSharedPreferences("notification_inbox_settings", Context.MODE_PRIVATE)
                    .getBoolean("auto_delete", true));
        }

        // A missing key reads as 30 days.
        int days = requireContext().getSharedPreferences("notification_inbox_settings", Context.MODE_PRIVATE)
                .getInt("retention_days", 30);

        // Any value other than 7, 15 or 60 falls to the 30-day button; for example, a stored 90
        // checks radio30Days but leaves the stored value unchanged.
        switch (days) {
            case 7:
                if (binding != null && binding.radio7Days != null) binding.radio7Days.setChecked(true);
                break;
            case 15:
                if (binding != null && binding.radio15Days != null) binding.radio15Days.setChecked(true);
                break;
            case 60:
                if (binding != null && binding.radio60Days != null) binding.radio60Days.setChecked(true);
                break;
            default:
                if (binding != null && binding.radio30Days != null) binding.radio30Days.setChecked(true);
                break;
        }

        if (binding != null && binding.retentionRow != null) {
            // The navigation handler uses index 0, and the two rows use 1 and 2 on the same
            // handler type.
            binding.retentionRow.setOnClickListener(new NavClickHandler(this, 1));
        }

        if (binding != null && binding.autoDeleteRow != null) {
            binding.autoDeleteRow.setOnClickListener(new NavClickHandler(this, 2));
        }

        if (binding != null && binding.retentionSwitch != null) {
            // Listeners are attached only after the initial setChecked calls, so restoring the
            // saved state does not fire them.
            binding.retentionSwitch.setOnCheckedChangeListener(new CheckedHandler(this, 0));
        }

        if (binding != null && binding.autoDeleteSwitch != null) {
            binding.autoDeleteSwitch.setOnCheckedChangeListener(new CheckedHandler(this, 1));
        }

        if (binding != null && binding.retentionGroup != null) {
            // The radio group handler uses index 2, after the switches' 0 and 1.
            binding.retentionGroup.setOnCheckedChangeListener(new CheckedHandler(this, 2));
        }
    }
}
