/*
 * Starts the app. It creates a main-thread handler and a DispatchTask, loads the saved pro state,
 * then starts consent gathering with a callback that wraps a DispatchHolder of kind 27. n() is the
 * single exit: it picks the language screen while no language is chosen, MainActivity when the
 * AllowAccess flag is "OK" and media permissions are held, and the permission screen otherwise,
 * then finishes. m() reads both the shared ConsentSettings state and the saved flag that
 * handlePurchase writes.
 */
package com.fenlavex.player;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.fenlavex.player.home.MainActivity;
import com.fenlavex.player.iap.inapppurchases.DataWrappers$PurchaseInfo;
import com.fenlavex.player.iap.inapppurchases.IapConnector;
import com.fenlavex.player.language.LanguageActivity;
import com.fenlavex.player.permission.AllowAccessActivity;
import com.strstudioapps.player.stplayer.R;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import pub.devrel.easypermissions.EasyPermissions;
import unnamed.CompositeCallback;
import unnamed.ConsentManager;
import unnamed.ConsentSettings;
import unnamed.DispatchHolder;
import unnamed.DispatchTask;
import unnamed.LocaleHelper;

/**
 * The launcher. It loads the saved pro state, gathers ad consent, then (DispatchHolder.onAdsLoaded)
 * sets up billing, forwards a tapped notification's extras to MainActivity, and for users who are
 * not pro shows a banner while the onboarding ads preload, with a 5 second timeout (l). n() goes
 * on: to the language screen on the first run, later to MainActivity, or to the permission screen
 * while media access is not granted.
 */
public final class SplashActivity extends AppCompatActivity {
    public static int m;
    public static int MODE;

    /** The billing connector (set up after consent). */
    public IapConnector h;
    public Handler i;
    /** Splash timeout: continueLaunch after the wait (DispatchTask kind 10). */
    public Runnable l;
    /** Consent finished and the splash flow runs. */
    public boolean j;
    private boolean launched;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // n() and onDestroy both remove l from this handler, so the handler has to exist before
        // any consent callback can reach n().
        i = new Handler(Looper.getMainLooper());
        l = new DispatchTask(10, this);
        // Done before consent gathering begins, so the stored pro state is in place before the
        // callback path reads it.
        ConsentSettings.loadSavedProStatus(this);
        DispatchHolder onConsent = new DispatchHolder(this, null, 27, false);
        new ConsentManager(this, new CompositeCallback(onConsent, 0)).gatherConsent();
    }

    @Override
    protected void onDestroy() {
        // Removing the pending runnable keeps it from launching a screen after this activity is
        // gone.
        if (i != null && l != null) {
            i.removeCallbacks(l);
        }
        super.onDestroy();
    }

    /** Whether the user is pro: the pro state or the saved flag. */
    public boolean m() {
        // True as soon as either source says pro, and a missing saved flag counts as not pro. A
        // null state value fails the equality check instead of throwing.
        return Intrinsics.areEqual(ConsentSettings.state.getValue(), Boolean.TRUE)
                || getSharedPreferences("DOWNLOADER_PREFERENCES", 0).getBoolean("is_pro_version", false);
    }

    /** Goes on to the next screen, once. */
    public void n() {
        // launched makes the hand-off happen once even when several paths call n(). isFinishing
        // stops a call that arrives after finish().
        if (launched || isFinishing()) {
            return;
        }
        launched = true;
        i.removeCallbacks(l);
        Class<?> next;
        if (!LocaleHelper.isLanguageChosen(this)) {
            next = LanguageActivity.class;
        } else if ("OK".equals(getSharedPreferences("AllowAccess", 0).getString("Allow", "")) && hasMediaAccess()) {
            next = MainActivity.class;
        } else {
            next = AllowAccessActivity.class;
        }
        startActivity(new Intent(this, next));
        finish();
    }

    public void continueLaunch() {
        n();
    }

    private boolean hasMediaAccess() {
        // API 33 and later use the media permission list and older versions the legacy list. The
        // chosen array is copied before it is passed as varargs.
        String[] permissions = Build.VERSION.SDK_INT >= 33 ? AllowAccessActivity.mediaPermissions : AllowAccessActivity.legacyPermissions;
        return EasyPermissions.hasPermissions(this, Arrays.copyOf(permissions, permissions.length));
    }

    /** A purchase reported while the splash is up: the premium products make the user pro. */
    public final void handlePurchase(DataWrappers$PurchaseInfo purchase) {
        String sku = purchase.getSku();
        String type;
        // Any other SKU returns without saving anything, so only these two products grant pro.
        // purchase_type records which of the two was bought.
        if ("premium_one_time".equals(sku)) {
            type = "one_time";
        } else if ("premium_monthly".equals(sku)) {
            type = "subscription";
        } else {
            return;
        }
        getSharedPreferences("DOWNLOADER_PREFERENCES", 0).edit()
                .putBoolean("is_pro_version", true)
                .putString("purchase_type", type)
                .apply();
        ConsentSettings.instance.setProVersion(Boolean.TRUE);
        Log.d("SplashIAP", "Purchase confirmed: " + sku);
    }
}
