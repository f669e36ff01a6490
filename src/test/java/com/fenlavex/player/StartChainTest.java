/*
 * Walks the first-launch screens end to end under Robolectric. Each activity is built from the
 * intent the previous one started, its buttons are tapped, and the next started intent is checked
 * by class name. startedBy, launch and tap each move the main looper's clock forward, so delayed
 * posts and deferred navigation run before anything is read. visibleTexts and views walk a
 * window's view tree depth first to collect the texts a user would see.
 */
package com.fenlavex.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenlavex.player.home.MainActivity;
import com.fenlavex.player.language.LanguageActivity;
import com.fenlavex.player.onboarding.OnboardingActivity;
import com.fenlavex.player.permission.AllowAccessActivity;
import com.strstudioapps.player.stplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.media.MediaStoreStandIn;

/** The first run as a user goes through it: splash, language, onboarding, permission, Home tab. */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    /**
     * Two 2048-byte files are written under the app's external files dir and added to
     * MediaStoreStandIn before any screen starts. The Home tab is then read straight after
     * MainActivity is launched, with no refresh. The exact-match checks on "Beach Holiday" and
     * "Concert Night" require a row text without the ".mp4" ending.
     */
    @Test
    public void firstRunEndsOnTheHomeTabListingTheProviderVideos() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MediaStoreStandIn.register();
        for (String name : new String[]{"Beach Holiday.mp4", "Concert Night.mp4"}) {
            File file = new File(app.getExternalFilesDir(null), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[2048]);
            }
            MediaStoreStandIn.add(app, file, 60_000L);
        }

        // The splash is built directly; startedBy then advances the clock six seconds so anything
        // it posts with a delay has run before the started intent is read.
        Intent next = startedBy(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());

        // The calls nest from the inside out: launch the language screen from the splash's intent,
        // tap Done, then read the intent that Done started.
        next = startedBy(tap(launch(LanguageActivity.class, next), R.id.doneButton));
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());

        Activity onboarding = launch(OnboardingActivity.class, next);
        // Onboarding takes three Next taps, and only the third starts an activity. tap finds the
        // Next button of whichever page is on screen, so the same id works on each page.
        tap(onboarding, R.id.next_button);
        tap(onboarding, R.id.next_button);
        next = startedBy(tap(onboarding, R.id.next_button));
        assertEquals(AllowAccessActivity.class.getName(), next.getComponent().getClassName());

        Activity allow = launch(AllowAccessActivity.class, next);
        // The three permissions are granted on the shadow application before Allow is tapped, so
        // they are already held when the tap is handled; the tap must then lead to MainActivity.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO",
                "android.permission.POST_NOTIFICATIONS");
        next = startedBy(tap(allow, R.id.allow_access));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        Activity main = launch(MainActivity.class, next);
        // The list's toString is passed as the failure message, so a failed check prints every
        // visible text that was found.
        List<String> texts = visibleTexts(main.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(texts.toString(), texts.contains("Beach Holiday"));
        assertTrue(texts.toString(), texts.contains("Concert Night"));
    }

    /**
     * The permission screen is started with an empty intent, outside the chain. The grant results
     * 0, 0 and -1 line up with asked by position, so only the third requested permission is
     * refused. The assertions need that one refusal to end on MainActivity with the screen
     * finishing.
     */
    @Test
    public void permissionScreenWithOnlyTheNotificationsDeniedGoesOnToTheMainScreenAlone() {
        Application app = RuntimeEnvironment.getApplication();
        Activity allow = launch(AllowAccessActivity.class, new Intent());
        tap(allow, R.id.allow_access);
        String[] asked = shadowOf(allow).getLastRequestedPermission().requestedPermissions;
        assertEquals(List.of(AllowAccessActivity.mediaPermissions), List.of(asked));
        // The system dialog: both media permissions allowed, notifications not.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO");
        allow.onRequestPermissionsResult(AllowAccessActivity.PERMISSION_REQUEST_CODE, asked, new int[]{0, 0, -1});
        // The main screen is the last one started: the finished screen neither opens the app
        // settings dialog nor asks again.
        assertEquals(MainActivity.class.getName(), startedBy(allow).getComponent().getClassName());
        assertTrue(allow.isFinishing());
        // assertSame needs the very same array object, so any new permission request made after
        // the result would fail this check.
        assertSame(asked, shadowOf(allow).getLastRequestedPermission().requestedPermissions);
    }

    /**
     * The loop selects the last spinner item whose text is "Français". If no item matches, the
     * selection stays as it was and the French checks on onboarding fail.
     */
    @Test
    public void languageChosenOnTheLanguageScreenReachesTheNextScreensTexts() {
        Intent next = startedBy(Robolectric.buildActivity(SplashActivity.class).setup().get());
        Activity language = launch(LanguageActivity.class, next);
        Spinner spinner = language.findViewById(R.id.spinnerView);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals("Français")) {
                spinner.setSelection(i);
            }
        }
        next = startedBy(tap(language, R.id.doneButton));

        Activity onboarding = launch(OnboardingActivity.class, next);
        List<String> texts = visibleTexts(onboarding.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(texts.toString(), texts.contains("Toutes vos vidéos au même endroit"));
        assertTrue(texts.toString(), texts.contains("Suivant"));
    }

    /**
     * getNextStartedActivity removes the intent from the shadow's queue. A second call on the same
     * activity therefore returns the next start, or fails the null check.
     */
    private static Intent startedBy(Activity activity) {
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(activity.getClass().getSimpleName() + " started nothing", next);
        return next;
    }

    /**
     * setup() takes the activity through create, start and resume and makes it visible; the
     * six-second idle then runs anything those steps posted.
     */
    private static <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        return activity;
    }

    /** Clicks the on-screen view with this id (a pager keeps its other pages off screen). */
    private static Activity tap(Activity activity, int id) {
        for (View view : views(activity.getWindow().getDecorView(), new ArrayList<>())) {
            // isShown needs the view and all its ancestors to be visible and attached.
            // getGlobalVisibleRect is false when no part of the view is visible on screen. The
            // first match in the walk's order is the one clicked.
            if (view.getId() == id && view.isShown() && view.getGlobalVisibleRect(new Rect())) {
                view.performClick();
                // One second of looper time lets work posted by the click handler run; startedBy
                // still idles a further six seconds afterwards.
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                return activity;
            }
        }
        // The id's resource entry name goes into the error, so a failure names the missing button.
        throw new AssertionError("no visible view " + activity.getResources().getResourceEntryName(id));
    }

    /**
     * Only isShown is checked here, so a visible, attached TextView that lies outside the window
     * is still collected; an empty text is added as "".
     */
    private static List<String> visibleTexts(View root, List<String> into) {
        for (View view : views(root, new ArrayList<>())) {
            if (view instanceof TextView && view.isShown()) {
                into.add(((TextView) view).getText().toString());
            }
        }
        return into;
    }

    /**
     * Pre-order walk: the parent is appended before its children, and the same list is filled and
     * returned, so the caller gets one flat list.
     */
    private static List<View> views(View view, List<View> into) {
        into.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }
}
