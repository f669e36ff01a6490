/*
 * Requests media or storage read access and, once it is held, stores "Allow"="OK" in the
 * "AllowAccess" preferences and opens MainActivity. onCreate builds the layout by hand and wires
 * the allow button and a native ad slot. When access was recorded earlier, it re-runs
 * requestStoragePermissions at once. Results pass from onRequestPermissionsResult through
 * EasyPermissions to onPermissionsGranted and onPermissionsDenied, and both can end in
 * completeAllowAccess. On API 33 and up mediaPermissions is used, below it legacyPermissions.
 */
package com.fenlavex.player.permission;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlavex.player.home.MainActivity;
import com.strstudioapps.player.stplayer.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.helper.PermissionHelper;
import unnamed.ActivityAllowAccessBinding;
import unnamed.AdCallback;
import unnamed.AdPlacement;
import unnamed.BackButtonListener;
import unnamed.InsetsListener;
import unnamed.LanguageOption;
import unnamed.LocaleHelper;
import unnamed.NativeAdLoader;
import unnamed.NavigationUtils;
import unnamed.ShimmerBinding;

public final class AllowAccessActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Used for every runtime request; the granted and denied callbacks receive it back but do not
     * check it.
     */
    public static final int PERMISSION_REQUEST_CODE = 123;
    public static final String[] legacyPermissions;
    /**
     * Media read permissions plus notifications, requested on API 33 and up; hasPermissions passes
     * only when all three are held.
     */
    public static final String[] mediaPermissions = new String[]{"android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO", "android.permission.POST_NOTIFICATIONS"};
    public Button allowButton;
    /**
     * Set in onCreate; completeAllowAccess relies on it being non-null.
     */
    public SharedPreferences prefs;
    public ActivityAllowAccessBinding binding;

    public AllowAccessActivity() {
    }

    @Override
    public final void attachBaseContext(Context base) {
        base.getClass();
        LocaleHelper.init(base);
        int languageId = LocaleHelper.getSavedLanguageId();
        LanguageOption language = LocaleHelper.findLanguage(languageId);
        super.attachBaseContext(LocaleHelper.wrapContext(base, language != null ? language.languageCode : "en"));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, then each required child is looked up in turn. i always holds
        // the id being checked, so the exception at the end names the first view not found.
        View inflatedView = this.getLayoutInflater().inflate(R.layout.activity_allow_access, (ViewGroup) null, false);
        int i = R.id.allow_access;
        Button allowButton = (Button) ViewBindings.findChildViewById(inflatedView, R.id.allow_access);
        if (allowButton != null) {
            i = R.id.allowicon;
            ImageView allowIcon = (ImageView) ViewBindings.findChildViewById(inflatedView, R.id.allowicon);
            if (allowIcon != null) {
                i = R.id.nativeAdContainer;
                FrameLayout nativeAdContainer = (FrameLayout) ViewBindings.findChildViewById(inflatedView, R.id.nativeAdContainer);
                if (nativeAdContainer != null) {
                    i = R.id.permissionScreenParent;
                    ConstraintLayout permissionScreenParent = (ConstraintLayout) ViewBindings.findChildViewById(inflatedView, R.id.permissionScreenParent);
                    if (permissionScreenParent != null) {
                        i = R.id.shimmer_view_container;
                        View shimmerContainerView = ViewBindings.findChildViewById(inflatedView, R.id.shimmer_view_container);
                        if (shimmerContainerView != null) {
                            ShimmerFrameLayout shimmerContainer = (ShimmerFrameLayout) shimmerContainerView;
                            // The shimmer layout is passed as both the binding's root and its
                            // shimmer view.
                            ShimmerBinding shimmer = new ShimmerBinding(shimmerContainer, shimmerContainer);
                            i = R.id.text1;
                            TextView text1 = (TextView) ViewBindings.findChildViewById(inflatedView, R.id.text1);
                            if (text1 != null) {
                                ConstraintLayout rootConstraintLayout = (ConstraintLayout) inflatedView;
                                this.binding = new ActivityAllowAccessBinding(rootConstraintLayout, nativeAdContainer, shimmer);
                                this.setContentView((View) rootConstraintLayout);
                                View parentPermScreenView = this.findViewById(R.id.permissionScreenParent);
                                parentPermScreenView.getClass();
                                ConstraintLayout parCons = (ConstraintLayout) parentPermScreenView;
                                parCons.setOnApplyWindowInsetsListener(new InsetsListener(0));
                                this.allowButton = (Button) this.findViewById(R.id.allow_access);
                                this.prefs = this.getSharedPreferences("AllowAccess", 0);
                                SharedPreferences preferences = this.prefs;
                                String allowValue = preferences != null ? preferences.getString("Allow", "") : null;
                                // When access was recorded earlier, this re-checks at once:
                                // permissions that are still held forward straight to
                                // MainActivity, otherwise the request is shown again.
                                if (Intrinsics.areEqual(allowValue, "OK")) {
                                    this.requestStoragePermissions();
                                }

                                Button button = this.allowButton;
                                if (button != null) {
                                    button.setOnClickListener(new BackButtonListener(2, this));
                                }

                                ActivityAllowAccessBinding nativeAdBinding = this.binding;
                                if (nativeAdBinding != null) {
                                    shimmer = (ShimmerBinding) nativeAdBinding.shimmer;
                                    ShimmerFrameLayout adContainer = (ShimmerFrameLayout) shimmer.shimmerView;
                                    // With native ads switched off, the placeholder shimmer is
                                    // stopped and hidden (8 is View.GONE), and onCreate returns
                                    // early.
                                    if (!NativeAdLoader.isEnabled()) {
                                        adContainer.stopShimmer();
                                        ((ShimmerFrameLayout) shimmer.root).setVisibility(8);
                                        return;
                                    }

                                    Map adSlots = NativeAdLoader.adSlots;
                                    FrameLayout frameContainer = (FrameLayout) nativeAdBinding.adContainer;
                                    AdCallback callback = AdCallback.instance;
                                    // The loader gets both the target frame and the shimmer
                                    // placeholder for the Permission placement.
                                    NativeAdLoader.displayAd(AdPlacement.Permission, this, frameContainer, adContainer, callback);
                                }

                                return;
                            }
                        } else {
                            // Only the shimmer lookup can fail here; i already holds its id.
                            i = R.id.shimmer_view_container;
                        }
                    }
                }
            }
        }

        // Every failed lookup ends here. For example, a layout without text1 throws "Missing
        // required view with ID: " followed by that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(i)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        NavigationUtils.setImmersiveNavBar(this);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // getClass serves as a null check, throwing NullPointerException for a null array.
        permissions.getClass();
        grantResults.getClass();
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions sorts the results into the granted and denied callbacks on this
        // activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public final void onPermissionsGranted(int requestCode, List allowedPermissions) {
        // Two or more grants are enough to finish. Below API 33 that means both storage
        // permissions; on API 33 and up it means any two of the three media ones, for example
        // video and notifications without audio. A single grant leaves the decision to
        // onPermissionsDenied.
        if (allowedPermissions.size() > 1) {
            this.completeAllowAccess();
        }

    }

    @Override
    public final void onPermissionsDenied(int requestCode, List deniedMandatoryPermissions) {
        deniedMandatoryPermissions.getClass();
        // The granted media permissions already completed access (onPermissionsGranted runs
        // first): the leaving screen neither asks again nor opens the settings dialog.
        if (this.isFinishing()) {
            return;
        }
        PermissionHelper permissionHelper = PermissionHelper.newInstance(this);
        // A denied permission with no rationale to show means the user has blocked further
        // prompts. For the first such permission the app-settings dialog (request code 16061) is
        // shown and the method stops.
        for (String permission : (List<String>) deniedMandatoryPermissions) {
            if (!permissionHelper.shouldShowRequestPermissionRationale(permission)) {
                // isEmpty(null) is always true, so each label always comes from its string
                // resource.
                String rationale = (TextUtils.isEmpty((CharSequence) null) ? this.getString(R.string.rationale_ask_again) : null);
                String title = (TextUtils.isEmpty((CharSequence) null) ? this.getString(R.string.title_settings_dialog) : null);
                String positive = (TextUtils.isEmpty((CharSequence) null) ? this.getString(android.R.string.ok) : null);
                String negative = (TextUtils.isEmpty((CharSequence) null) ? this.getString(android.R.string.cancel) : null);
                new AppSettingsDialog.Builder(this).setRationale(rationale).setTitle(title).setPositiveButton(positive)
                        .setNegativeButton(negative).setRequestCode(16061).build().show();
                return;
            }
        }

        // Every denial can still be asked about, so the set for this SDK level is checked again:
        // it completes if all are held now, otherwise it requests again with the text2 rationale.
        if (Build.VERSION.SDK_INT >= 33) {
            if (EasyPermissions.hasPermissions(this, (String[]) Arrays.copyOf(mediaPermissions, mediaPermissions.length))) {
                this.completeAllowAccess();
            } else {
                EasyPermissions.requestPermissions(this, this.getString(R.string.text2), PERMISSION_REQUEST_CODE, (String[]) Arrays.copyOf(mediaPermissions, mediaPermissions.length));
            }
        } else if (EasyPermissions.hasPermissions(this, (String[]) Arrays.copyOf(legacyPermissions, legacyPermissions.length))) {
            this.completeAllowAccess();
        } else {
            EasyPermissions.requestPermissions(this, this.getString(R.string.text2), PERMISSION_REQUEST_CODE, (String[]) Arrays.copyOf(legacyPermissions, legacyPermissions.length));
        }
    }

    /**
     * Picks the set by SDK level as onPermissionsDenied does. A fully held set completes at once;
     * anything less goes through EasyPermissions with the text2 rationale and request code 123.
     */
    public final void requestStoragePermissions() {
        if (Build.VERSION.SDK_INT >= 33) {
            if (EasyPermissions.hasPermissions(this, (String[]) Arrays.copyOf(mediaPermissions, mediaPermissions.length))) {
                this.completeAllowAccess();
            } else {
                EasyPermissions.requestPermissions(this, this.getString(R.string.text2), PERMISSION_REQUEST_CODE, (String[]) Arrays.copyOf(mediaPermissions, mediaPermissions.length));
            }
        } else if (EasyPermissions.hasPermissions(this, (String[]) Arrays.copyOf(legacyPermissions, legacyPermissions.length))) {
            this.completeAllowAccess();
        } else {
            EasyPermissions.requestPermissions(this, this.getString(R.string.text2), PERMISSION_REQUEST_CODE, (String[]) Arrays.copyOf(legacyPermissions, legacyPermissions.length));
        }

    }

    public final void completeAllowAccess() {
        SharedPreferences preferences = this.prefs;
        // Throws NullPointerException if onCreate has not set prefs.
        preferences.getClass();
        SharedPreferences.Editor prefsEditor = preferences.edit();
        prefsEditor.putString("Allow", "OK");
        // apply updates memory at once and writes to disk in the background, so the next read in
        // either activity sees "OK".
        prefsEditor.apply();
        Intent intent = new Intent((Context) this, MainActivity.class);
        this.startActivity(intent);
        // Finishing removes this screen, so back from MainActivity does not return here.
        this.finish();
    }

    static {
        // Read and write external storage, requested below API 33; both must be held to pass.
        legacyPermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    }
}
