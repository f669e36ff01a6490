/*
 * Builds the settings tab. It inflates ActivityInfoBinding and gives each numbered setting row a
 * SettingClickListener carrying that row's number. It also hides hiddenRow, shows the app version,
 * colors the header and either loads a native ad or hides its container. activityHost is set in
 * onAttach and cleared in onDetach, and onViewCreated does nothing when it is null. Consent status
 * changes are observed for the life of the view and handed to a DatabaseTask.
 */
package com.fenlavex.player.setting;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.strstudioapps.player.stplayer.R;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import unnamed.ActivityInfoBinding;
import unnamed.AdPlacement;
import unnamed.CallbackDispatcher;
import unnamed.ConsentSettings;
import unnamed.DatabaseTask;
import unnamed.NativeAdLoader;
import unnamed.SettingClickListener;

public final class SettingFragment extends Fragment {

    public ActivityInfoBinding binding;
    public FragmentActivity activityHost;

    /**
     * A result launcher must be registered before the fragment is created, hence the field
     * initializer; the callback ignores every result.
     */
    public final ActivityResultLauncher permissionRequestLauncher =
            this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { });

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // requireActivity cannot throw here because onAttach runs after the fragment is attached.
        this.activityHost = this.requireActivity();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = ActivityInfoBinding.inflate(inflater, container, false);

        // inflate returns a binding, so the null return is only a fallback.
        if (this.binding != null) {
            return this.binding.root;
        }

        return null;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.activityHost = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        FragmentActivity host = this.activityHost;
        if (host != null) {
            if (binding != null && binding.settingRow15 != null) {
                // Rows 0 to 21 each get their own listener, built from this fragment and the row's
                // number. Each block checks its view separately, so a row missing from the layout
                // is skipped without affecting the others.
                binding.settingRow15.setOnClickListener(new SettingClickListener(this, 15));
            }

            if (binding != null && binding.settingRow4 != null) {
                binding.settingRow4.setOnClickListener(new SettingClickListener(this, 4));
            }

            if (binding != null && binding.settingRow7 != null) {
                binding.settingRow7.setOnClickListener(new SettingClickListener(this, 7));
            }

            if (binding != null && binding.settingRow8 != null) {
                binding.settingRow8.setOnClickListener(new SettingClickListener(this, 8));
            }

            if (binding != null && binding.settingRow9 != null) {
                binding.settingRow9.setOnClickListener(new SettingClickListener(this, 9));
            }

            if (binding != null && binding.settingRow10 != null) {
                binding.settingRow10.setOnClickListener(new SettingClickListener(this, 10));
            }

            if (binding != null && binding.settingRow11 != null) {
                binding.settingRow11.setOnClickListener(new SettingClickListener(this, 11));
            }

            if (binding != null && binding.settingRow12 != null) {
                binding.settingRow12.setOnClickListener(new SettingClickListener(this, 12));
            }

            if (binding != null && binding.settingRow13 != null) {
                binding.settingRow13.setOnClickListener(new SettingClickListener(this, 13));
            }

            if (binding != null && binding.settingRow14 != null) {
                binding.settingRow14.setOnClickListener(new SettingClickListener(this, 14));
            }

            if (binding != null && binding.settingRow16 != null) {
                binding.settingRow16.setOnClickListener(new SettingClickListener(this, 16));
            }

            if (binding != null && binding.settingRow17 != null) {
                binding.settingRow17.setOnClickListener(new SettingClickListener(this, 17));
            }

            if (binding != null && binding.settingRow18 != null) {
                binding.settingRow18.setOnClickListener(new SettingClickListener(this, 18));
            }

            if (binding != null && binding.settingRow19 != null) {
                binding.settingRow19.setOnClickListener(new SettingClickListener(this, 19));
            }

            if (binding != null && binding.settingRow20 != null) {
                binding.settingRow20.setOnClickListener(new SettingClickListener(this, 20));
            }

            if (binding != null && binding.settingRow21 != null) {
                binding.settingRow21.setOnClickListener(new SettingClickListener(this, 21));
            }

            if (binding != null && binding.settingRow0 != null) {
                binding.settingRow0.setOnClickListener(new SettingClickListener(this, 0));
            }

            if (binding != null && binding.settingRow1 != null) {
                binding.settingRow1.setOnClickListener(new SettingClickListener(this, 1));
            }

            if (binding != null && binding.settingRow2 != null) {
                binding.settingRow2.setOnClickListener(new SettingClickListener(this, 2));
            }

            if (binding != null && binding.settingRow3 != null) {
                binding.settingRow3.setOnClickListener(new SettingClickListener(this, 3));
            }

            if (binding != null && binding.settingRow5 != null) {
                binding.settingRow5.setOnClickListener(new SettingClickListener(this, 5));
            }

            if (binding != null && binding.hiddenRow != null) {
                // 8 is View.GONE, so hiddenRow takes up no layout space.
                binding.hiddenRow.setVisibility(8);
            }

            if (binding != null && binding.settingRow6 != null) {
                binding.settingRow6.setOnClickListener(new SettingClickListener(this, 6));
            }

            if (binding != null && binding.versionText != null) {
                // A version name of "2.3" shows as "Version: 2.3". A failed lookup shows "Version:
                // Version Not Found".
                binding.versionText.setText("Version: " + this.getVersionName());
            }

            this.showPrivacyOptions(host);

            if (binding != null && binding.headerBar != null) {
                binding.headerBar.setBackgroundColor(requireContext().getColor(R.color.app_color));
            }

            // Tied to the view lifecycle, so the observer is removed when the view is destroyed.
            // Every status change invokes the DatabaseTask built with code 7 and the host
            // activity.
            ConsentSettings.status.observe(getViewLifecycleOwner(), new DatabaseTask(this, 7, host)::invoke);
        }
    }

    /**
     * Returns the bare version name, or "Version Not Found" when there is none.
     */
    public final String getVersionName() {
        try {
            // Flag 0 requests the basic package info, which is enough for versionName.
            String versionName = requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0).versionName;

            if (versionName == null) {
                return "Version Not Found";
            }

            return versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "Version Not Found";
        }
    }

    /**
     * When NativeAdLoader.isNotConsented() is false, adContainer is hidden and nothing is loaded.
     * Otherwise an ad for the Settings placement is loaded with a CallbackDispatcher (code 23,
     * this fragment) as its callback.
     */
    public final void showPrivacyOptions(final Context context) {
        if (!NativeAdLoader.isNotConsented()) {
            if (binding != null && binding.adContainer != null) {
                binding.adContainer.setVisibility(View.GONE);
            }
            return;
        }

        CallbackDispatcher adLoaded = new CallbackDispatcher(23, this);

        NativeAdLoader.loadAd(
                AdPlacement.Settings,
                context,
                adLoaded
        );
    }

    /** The activity this tab is attached to (rows start their screens from it). */
    public final FragmentActivity getHostActivity() {
        // Uses requireActivity rather than activityHost, so it throws IllegalStateException while
        // detached instead of returning null.
        return requireActivity();
    }

    public final String getStringRes(int resId) {
        // getString needs an attached context and throws IllegalStateException while detached.
        return getString(resId);
    }

    public static final int ZERO = 0;
}
