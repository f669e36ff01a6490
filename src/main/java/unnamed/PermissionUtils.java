/*
 * Picks the media permissions for the API level, and wraps checking them, requesting them and
 * opening the app's settings page. Requests use REQUEST_CODE, so the activity's permission result
 * handling must match that code. hasPermission simply returns isGranted.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * The media permission the app's file screens need: READ_MEDIA_VIDEO and READ_MEDIA_AUDIO from
 * Android 13, read/write external storage before.
 */
public final class PermissionUtils {
    public static final int REQUEST_CODE = 1001;

    private PermissionUtils() {
    }

    public static String[] mediaPermissions() {
        if (Build.VERSION.SDK_INT >= 33) {
            // From API 33 the per-media permissions replace the storage ones; only video and audio
            // are requested.
            return new String[]{"android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO"};
        }
        return new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    }

    /** True when the media can be read (the write permission has no effect from Android 11). */
    public static boolean isGranted(Context context) {
        if (Build.VERSION.SDK_INT >= 33) {
            // Both media permissions must be granted; 0 is PackageManager.PERMISSION_GRANTED.
            return ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_VIDEO") == 0
                    && ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_AUDIO") == 0;
        }
        // Below API 33 only the read permission is checked, so a missing write permission still
        // counts as granted.
        return ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == 0;
    }

    public static boolean hasPermission(Context context) {
        return isGranted(context);
    }

    public static void requestPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, mediaPermissions(), REQUEST_CODE);
    }

    /** Opens the system page of this app, where the user can grant what was denied. */
    public static void openSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
