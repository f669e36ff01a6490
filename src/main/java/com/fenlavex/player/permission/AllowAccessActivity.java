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

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlavex.player.home.MainActivity;
import com.strstudioapps.player.stplayer.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import unnamed.AdCallback;
import unnamed.AdPlacement;
import unnamed.AppActivity;
import unnamed.AppLanguage;
import unnamed.BackButtonListener;
import unnamed.CloseUtils;
import unnamed.ErrorLogger;
import unnamed.FragmentMusicContainersBinding;
import unnamed.Language;
import unnamed.LocaleUtils;
import unnamed.NativeAdLoader;
import unnamed.NavigationUtils;
import unnamed.ObjectUtils;
import unnamed.PermissionRationaleHelper;
import unnamed.PermissionResultCallbacks;
import unnamed.SettingsDialog;
import unnamed.ShimmerBinding;
import unnamed.ViewBindings;
import unnamed.WindowInsetsListener;

/**
 * Permission screen: once media or storage permissions are held it stores "Allow" = "OK" and opens
 * MainActivity, and it shows a native ad while waiting.
 */
public final class AllowAccessActivity extends AppActivity implements PermissionResultCallbacks {
    public static final String[] legacyPermissions;
    /**
     * Used on API 33 and above; below that the older storage pair in legacyPermissions is
     * requested instead.
     */
    public static final String[] mediaPermissions = new String[]{"android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO", "android.permission.POST_NOTIFICATIONS"};
    public Button allowButton;
    public SharedPreferences prefs;
    public FragmentMusicContainersBinding binding;

    public AllowAccessActivity() {
    }

    @Override
    public final void attachBaseContext(Context base) {
        base.getClass();
        LocaleUtils.Companion.getClass();
        Language.init(base);
        int languageId = LocaleUtils.currentId();
        AppLanguage.Companion.getClass();
        AppLanguage language = Language.findLanguage(languageId);
        super.attachBaseContext(CloseUtils.applyLocale(base, language != null ? language.code : "en"));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
                            ShimmerBinding shimmer = new ShimmerBinding(shimmerContainer, shimmerContainer, 5);
                            i = R.id.text1;
                            TextView text1 = (TextView) ViewBindings.findChildViewById(inflatedView, R.id.text1);
                            if (text1 != null) {
                                ConstraintLayout rootConstraintLayout = (ConstraintLayout) inflatedView;
                                this.binding = new FragmentMusicContainersBinding(rootConstraintLayout, nativeAdContainer, shimmer, 0);
                                this.setContentView((View) rootConstraintLayout);
                                View parentPermScreenView = this.findViewById(R.id.permissionScreenParent);
                                parentPermScreenView.getClass();
                                ConstraintLayout parCons = (ConstraintLayout) parentPermScreenView;
                                parCons.setOnApplyWindowInsetsListener(new WindowInsetsListener(0));
                                this.allowButton = (Button) this.findViewById(R.id.allow_access);
                                this.prefs = this.getSharedPreferences("AllowAccess", 0);
                                SharedPreferences preferences = this.prefs;
                                String allowValue = preferences != null ? preferences.getString("Allow", "") : null;
                                // A user who already accepted before is sent straight to the
                                // permission check, which finishes this screen when access is
                                // already granted.
                                if (ObjectUtils.areEqual(allowValue, "OK")) {
                                    this.requestStoragePermissions();
                                }

                                Button button = this.allowButton;
                                if (button != null) {
                                    button.setOnClickListener(new BackButtonListener(2, this));
                                }

                                FragmentMusicContainersBinding nativeAdBinding = this.binding;
                                if (nativeAdBinding != null) {
                                    shimmer = (ShimmerBinding) nativeAdBinding.shimmer;
                                    ShimmerFrameLayout adContainer = (ShimmerFrameLayout) shimmer.shimmerView;
                                    // With native ads disabled the shimmer placeholder is stopped
                                    // and hidden, and no ad is requested.
                                    if (!NativeAdLoader.isEnabled()) {
                                        adContainer.b();
                                        ((ShimmerFrameLayout) shimmer.container).setVisibility(8);
                                        return;
                                    }

                                    Map adSlots = NativeAdLoader.adSlots;
                                    FrameLayout frameContainer = (FrameLayout) nativeAdBinding.adContainer;
                                    AdCallback callback = AdCallback.instance;
                                    NativeAdLoader.displayAd(AdPlacement.Permission, this, frameContainer, adContainer, callback);
                                }

                                return;
                            }
                        } else {
                            i = R.id.shimmer_view_container;
                        }
                    }
                }
            }
        }

        // Reached only when one of the required views is absent from the inflated layout.
        ErrorLogger.fail("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(i)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the system permission dialog or the
        // settings screen.
        NavigationUtils.refresh(this);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        permissions.getClass();
        grantResults.getClass();
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CloseUtils.handlePermissionResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public final void onPermissionsGranted(ArrayList allowedPermissions) {
        if (allowedPermissions.size() > 1) {
            this.completeAllowAccess();
        }

    }

    @Override
    public final void onPermissionsDenied(List deniedMandatoryPermissions) {
        deniedMandatoryPermissions.getClass();
        PermissionRationaleHelper permissionHelper = PermissionRationaleHelper.from(this);
        for (String permission : (List<String>) deniedMandatoryPermissions) {
            if (!permissionHelper.shouldShowRationale(permission)) {
                // The isEmpty checks on null are always true, so each label always comes from the
                // string resources.
                String rationale = (TextUtils.isEmpty((CharSequence) null) ? this.getString(R.string.rationale_ask_again) : null);
                String title = (TextUtils.isEmpty((CharSequence) null) ? this.getString(R.string.title_settings_dialog) : null);
                String positive = (TextUtils.isEmpty((CharSequence) null) ? this.getString(android.R.string.ok) : null);
                String negative = (TextUtils.isEmpty((CharSequence) null) ? this.getString(android.R.string.cancel) : null);
                (new SettingsDialog(this, rationale, title, positive, negative, 16061)).show();
                return;
            }
        }

        // When no permanent denial was found, the check is repeated: access completes if
        // everything is held, otherwise the request is made again.
        if (Build.VERSION.SDK_INT >= 33) {
            if (CloseUtils.hasPermissions(this, (String[]) Arrays.copyOf(mediaPermissions, mediaPermissions.length))) {
                this.completeAllowAccess();
            } else {
                CloseUtils.requestPermissions(this, this.getString(R.string.text2), (String[]) Arrays.copyOf(mediaPermissions, mediaPermissions.length));
            }
        } else if (CloseUtils.hasPermissions(this, (String[]) Arrays.copyOf(legacyPermissions, legacyPermissions.length))) {
            this.completeAllowAccess();
        } else {
            CloseUtils.requestPermissions(this, this.getString(R.string.text2), (String[]) Arrays.copyOf(legacyPermissions, legacyPermissions.length));
        }
    }

    /**
     * Chooses the permission set by API level; completes at once if it is all granted, otherwise
     * asks for it with the R.string.text2 rationale.
     */
    public final void requestStoragePermissions() {
        if (Build.VERSION.SDK_INT >= 33) {
            if (CloseUtils.hasPermissions(this, (String[]) Arrays.copyOf(mediaPermissions, mediaPermissions.length))) {
                this.completeAllowAccess();
            } else {
                CloseUtils.requestPermissions(this, this.getString(R.string.text2), (String[]) Arrays.copyOf(mediaPermissions, mediaPermissions.length));
            }
        } else if (CloseUtils.hasPermissions(this, (String[]) Arrays.copyOf(legacyPermissions, legacyPermissions.length))) {
            this.completeAllowAccess();
        } else {
            CloseUtils.requestPermissions(this, this.getString(R.string.text2), (String[]) Arrays.copyOf(legacyPermissions, legacyPermissions.length));
        }

    }

    /**
     * Saves the accepted flag before leaving, so that later launches of either screen skip
     * straight ahead; prefs must already be set by onCreate.
     */
    public final void completeAllowAccess() {
        SharedPreferences preferences = this.prefs;
        preferences.getClass();
        SharedPreferences.Editor prefsEditor = preferences.edit();
        prefsEditor.putString("Allow", "OK");
        prefsEditor.apply();
        Intent intent = new Intent((Context) this, MainActivity.class);
        this.startActivity(intent);
        this.finish();
    }

    static {
        legacyPermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    }
}
