/*
 * Drives SplashActivity under Robolectric's paused main looper and checks which screen it starts
 * next. On a first run it goes to LanguageActivity, either after a 5-second banner timeout or at
 * once when no banner fills. On a later run, with a language, the access flag and media
 * permissions stored, it goes to MainActivity. Opened from a notification, it goes straight to
 * MainActivity with the notification's extras carried over, some under renamed keys. nextStarted
 * reads the application shadow's queue of started activities, which removes each intent as it is
 * read, so a second call shows whether anything more was started.
 */
package com.fenlavex.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.fenlavex.player.home.MainActivity;
import com.fenlavex.player.language.LanguageActivity;
import com.fenlavex.player.permission.AllowAccessActivity;
import com.google.android.libraries.ads.mobile.sdk.banner.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import unnamed.LanguageOption;
import unnamed.LocaleHelper;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Returns null once every started intent has been read.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void firstRunGoesOnToTheLanguageScreenWhenTheBannerRequestTimesOut() {
        // The splash banner's request never answers: the splash waits its 5 seconds, then goes on.
        AdView.answerLoads = false;
        // The flag is static, so finally puts it back even if an assertion fails, leaving banners
        // answering for the other tests.
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // At 4 of the 5 seconds nothing has been started and the splash is still open.
            ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
            assertNull(nextStarted());
            assertFalse(splash.isFinishing());

            // One more second brings the clock to 5 seconds, when the splash stops waiting and
            // starts the language screen.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Intent next = nextStarted();
            assertNotNull(next);
            assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(splash.isFinishing());
        } finally {
            AdView.answerLoads = true;
        }
    }

    @Test
    public void firstRunGoesOnToTheLanguageScreenAtOnceWhenNoBannerFills() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Banners answer by default, so idling without moving the clock is enough to reach the
        // language screen.
        ShadowLooper.idleMainLooper();

        Intent next = nextStarted();
        assertNotNull(next);
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterRunWithAccessGrantedGoesOnToMainActivity() {
        Application app = RuntimeEnvironment.getApplication();
        // Together these mark a run after the first: a saved language, the "Allow" flag set to
        // "OK", and the granted media permissions.
        LocaleHelper.saveLanguageId(app, LanguageOption.ENGLISH.id);
        app.getSharedPreferences("AllowAccess", 0).edit().putString("Allow", "OK").commit();
        shadowOf(app).grantPermissions(AllowAccessActivity.mediaPermissions);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The clock is moved the full 5 seconds before the started intent is read.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);

        Intent next = nextStarted();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void notificationLinkIsForwardedToMainActivity() {
        // A notification tap carries its data as string extras on the intent that starts the
        // splash.
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("weblink", "https://example.org/page")
                .putExtra("gotoplayer", "true")
                .putExtra("notification_id", "n1")
                .putExtra("drama_name", "Show");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tap).setup().get();
        ShadowLooper.idleMainLooper();

        Intent next = nextStarted();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://example.org/page", next.getStringExtra("weblink"));
        assertEquals("true", next.getStringExtra("gotoplayer"));
        assertEquals("n1", next.getStringExtra("notification_id"));
        // drama_name arrives renamed to dramaName, so MainActivity reads a different key from the
        // one the notification sets.
        assertEquals("Show", next.getStringExtra("dramaName"));
        assertTrue(splash.isFinishing());
        // The notification tap skips the splash wait: nothing else is started afterwards.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // Null after 5 more seconds shows that the splash timer did not also fire and start a
        // second screen.
        assertNull(nextStarted());
    }

    @Test
    public void notificationStreamIsForwardedToMainActivity() {
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("streamurl", "https://example.org/live.m3u8")
                .putExtra("content_type", "drama");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tap).setup().get();
        ShadowLooper.idleMainLooper();

        Intent next = nextStarted();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://example.org/live.m3u8", next.getStringExtra("streamurl"));
        // content_type is likewise renamed to contentType, while streamurl keeps its key.
        assertEquals("drama", next.getStringExtra("contentType"));
        assertTrue(splash.isFinishing());
    }
}
