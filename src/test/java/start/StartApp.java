/*
 * Walks the app's screens as a single Robolectric test, starting from the launcher activity. Each
 * of at most 20 steps idles the main looper for 6 seconds, then show() prints the screen and saves
 * its picture. Next the loop follows the activity it started; if none started and the screen is
 * not finishing, tapGoOn presses the first visible go-on button, idles again and, when still
 * nothing started, shows the same activity again as the next step. The walk stops when no activity
 * starts. NATIVE graphics mode lets draw() produce real pixels for the pictures.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.HostDevice;
import standin.media.MediaStoreStandIn;

/**
 * The start command (README), not part of the test suite: runs the app in its host. It sets up
 * what a device has (HostDevice: the primary storage volume, the media and documents providers), puts the
 * media files of the folder named by -Dstart.media into the media provider, launches the
 * manifest's launcher activity, lets each screen's timers pass, prints each screen's visible texts,
 * writes a PNG of it under target/start/, and follows each activity the app starts as Android
 * would. Where a screen waits for the user, it taps what a user taps to go on (the language's Done,
 * onboarding's Next, and Allow on the permission screen, granting the permissions asked for).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * tapGoOn tries these ids in this order, and the first visible match wins.
     */
    private static final List<String> GO_ON_BUTTONS = Arrays.asList("doneButton", "next_button", "allow_access");
    /**
     * The output directory comes from the start.out property, defaulting to target/start.
     */
    private final File out = new File(System.getProperty("start.out", "target/start"));

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Runs before addFolder, which puts files into the media provider HostDevice sets up.
        HostDevice.setUp();
        String media = System.getProperty("start.media");
        if (media != null) {
            MediaStoreStandIn.addFolder(app, new File(media));
        }
        out.mkdirs();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launch intent's component names the launcher class; asSubclass fails fast if that
        // class is not an Activity.
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        int step = 0;
        // The 20-step cap stops a screen that keeps taking taps without moving on from looping
        // forever.
        while (activity != null && step < 20) {
            // Moves the looper clock 6 s ahead, so delayed posts such as screen timers within that
            // time run.
            ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS);
            show(activity, ++step);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null && !activity.isFinishing() && tapGoOn(activity)) {
                ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS);
                next = shadowOf(activity).getNextStartedActivity();
                // A tap that started nothing, such as a page change, shows the same activity again
                // as the next step.
                if (next == null) {
                    continue;
                }
            }
            // Reached with nothing started only when no tap was made or the screen is finishing,
            // which ends the walk.
            if (next == null) {
                break;
            }
            // The next activity is built from the exact intent the app started; the previous one
            // is not destroyed.
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
    }

    private boolean tapGoOn(Activity activity) {
        View root = activity.getWindow().getDecorView();
        for (String name : GO_ON_BUTTONS) {
            // The id is resolved by name from the app's resources at run time.
            int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
            for (View view : find(root, new ArrayList<>())) {
                // isShown needs every ancestor visible, and getGlobalVisibleRect is false when the
                // view is clipped fully off screen, so hidden buttons are skipped.
                if (view.getId() == id && view.isShown() && view.getGlobalVisibleRect(new Rect())) {
                    if (name.equals("allow_access")) {
                        // Granted before the click, so the app finds the permissions held once
                        // Allow is pressed.
                        shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_MEDIA_VIDEO",
                                "android.permission.READ_MEDIA_AUDIO", "android.permission.POST_NOTIFICATIONS",
                                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                    }
                    System.out.println("   (tap " + name + ")");
                    view.performClick();
                    return true;
                }
            }
        }
        return false;
    }

    private void show(Activity activity, int step) throws Exception {
        String name = activity.getClass().getSimpleName();
        System.out.println("== Screen " + step + ": " + name);
        View root = activity.getWindow().getDecorView();
        for (View view : find(root, new ArrayList<>())) {
            // Uses the same visibility test as tapGoOn, so only texts a user could see are
            // printed.
            if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(new Rect())) {
                CharSequence text = ((TextView) view).getText();
                if (text != null && text.toString().trim().length() > 0) {
                    // Each text becomes one trimmed line with newlines turned into spaces.
                    System.out.println("   " + text.toString().trim().replace('\n', ' '));
                }
            }
        }
        // A root that is not laid out has zero size, and a bitmap cannot be made for it, so no
        // picture is written.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The two-digit step, as in 03-MainActivity.png, makes the files sort in visit order.
            File png = new File(out, String.format("%02d-%s.png", step, name));
            try (FileOutputStream stream = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("   picture: " + png.getPath());
        }
    }

    /**
     * Depth-first, each parent before its children, appending every view to into and returning
     * that same list.
     */
    private static List<View> find(View view, List<View> into) {
        into.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                find(group.getChildAt(i), into);
            }
        }
        return into;
    }
}
