/*
 * Test helpers that start MainActivity under Robolectric with the media and notification
 * permissions granted. After starting, they drain the main looper so start-up work has run before
 * a test looks at anything. The other helpers find the NavHostFragment in fragmentContainerView
 * and read its NavController or the screen it shows now. tap clicks a view and idles again, so any
 * navigation the click causes has happened before the caller casts the result. home and settings
 * therefore expect that screen to be primary, and throw ClassCastException otherwise.
 */
package com.fenlavex.player;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.fenlavex.player.home.HomeFragment;
import com.fenlavex.player.home.MainActivity;
import com.fenlavex.player.setting.SettingFragment;
import com.strstudioapps.player.stplayer.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.HostDevice;

/** For tests: MainActivity as the start leaves it (media permissions held, Home tab shown) and the taps on its tabs. */
public final class AppStart {
    private AppStart() {
    }

    public static void idle() {
        // Advances the paused main looper by 6 seconds, so posted tasks and tasks delayed within
        // that window run.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
    }

    /** MainActivity started with this intent (as a notification tap or the permission screen starts it). */
    public static MainActivity launch(Intent intent) {
        // HostDevice is set up before the grants and before the activity is built, so the
        // activity's creation already sees it.
        HostDevice.setUp();
        // Granted before the build, so MainActivity starts already holding these permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_VIDEO",
                "android.permission.READ_MEDIA_AUDIO", "android.permission.POST_NOTIFICATIONS");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    public static MainActivity launch() {
        return launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    public static NavController nav(MainActivity activity) {
        return host(activity).getNavController();
    }

    /** The screen the main graph shows. */
    public static Fragment shown(MainActivity activity) {
        // The primary navigation fragment of the host's child manager is the destination on screen
        // now.
        return host(activity).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    public static HomeFragment home(MainActivity activity) {
        return (HomeFragment) shown(activity);
    }

    /** Taps the bottom bar's Settings tab. */
    public static SettingFragment settings(MainActivity activity) {
        // Clicks the bottom bar item whose id matches the Settings destination, then returns
        // whatever the graph shows after idling.
        tap(activity.findViewById(R.id.settingFragment));
        return (SettingFragment) shown(activity);
    }

    public static void tap(View view) {
        view.performClick();
        idle();
    }

    private static NavHostFragment host(MainActivity activity) {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainerView);
    }
}
