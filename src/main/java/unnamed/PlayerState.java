/*
 * Holds mutable static fields that any screen can read or write; their values last as long as the
 * process and nothing here clears them. The helpers keep no state of their own, but setOrientation
 * reads the running player's video format through PlayerActivity.player. isPlayable builds on
 * isSupportedScheme: it first rejects schemes the player cannot handle, then checks that the
 * source still exists.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.media3.common.Format;

import com.fenlavex.player.PlayerActivity;

import java.io.File;
import java.util.List;

/**
 * Static state shared by the video lists and the player (the running player screen, the list it
 * plays and the index in it, the list the new-video notification hands over, the Home tab's view
 * mode) and the player's small helpers (messages on the player view, orientation, system bars,
 * playable check, display names, subtitle types).
 */
public final class PlayerState {
    public static final String TAG = "PlayerState";

    public static PlayerActivity playerActivity;
    // List of VideoItem the player plays; currentIndex is the item playing.
    public static List playlist;
    /**
     * PlaylistAdapter highlights the row at this index, and a tap on a row sets it.
     */
    public static int currentIndex;
    // New videos found by VideoCheckJobService, played when the player is opened from its
    // notification.
    public static List pendingItems;

    // A delete or rename waiting for the user's consent (MediaStore request) on the video lists.
    public static String pendingDeletePath;
    public static int pendingPosition;
    public static String pendingRenameName;
    public static String pendingRenameId;

    public static int mediaViewMode = 2;
    public static Boolean isGridViewSelected = Boolean.TRUE;
    public static Boolean isVideosSelected = Boolean.TRUE;

    public static final String[] subtitleMimeTypes = {"application/x-subrip", "text/x-ssa", "text/vtt", "application/ttml+xml", "text/*", "application/octet-stream"};
    public static final String[] subtitleExtensions = {"srt", "ssa", "ass", "vtt", "ttml", "dfxp", "xml"};

    public static void showText(CustomPlayerView playerView, String text) {
        // The default timeout is 1200 ms, a little over one second.
        showTextFor(playerView, text, 1200L);
    }

    /** Shows the text on the player view and clears it after timeout ms. */
    public static void showTextFor(CustomPlayerView playerView, String text, long timeout) {
        playerView.showMessage(text, timeout);
    }

    /** 1 follows the video's shape, 2 and 3 leave it to the system. */
    public static void setOrientation(Activity activity, int orientation) {
        if (orientation == 1) {
            // Landscape is the default, either way round by sensor; only a PlayerActivity with a
            // loaded portrait video switches to portrait.
            int requested = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
            if (activity instanceof PlayerActivity) {
                Format format = PlayerActivity.player != null ? PlayerActivity.player.getVideoFormat() : null;
                // With no player, or before its video format is known, the landscape default
                // stays.
                if (format != null && isPortrait(format)) {
                    requested = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
                }
            }
            activity.setRequestedOrientation(requested);
        } else if (orientation == 3) {
            // Full sensor allows all four rotations, upside down included. Any value other than 1
            // or 3 hands the choice back to the system.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    public static boolean isPortrait(Format format) {
        // A rotation of 90 or 270 degrees swaps the sides on screen: a 1920 by 1080 stream rotated
        // 90 degrees is portrait, while the same stream unrotated is not. A square frame is never
        // portrait.
        if (format.rotationDegrees == 90 || format.rotationDegrees == 270) {
            return format.width > format.height;
        }
        return format.height > format.width;
    }

    /** System bars follow the player's controls: shown with them, hidden without them. */
    public static void toggleSystemUi(Activity activity, View view, boolean show) {
        Window window = activity.getWindow();
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, view);
        if (show) {
            controller.show(WindowInsetsCompat.Type.systemBars());
        } else {
            // While the bars are hidden, an edge swipe shows them briefly and they then hide again
            // by themselves.
            controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            controller.hide(WindowInsetsCompat.Type.systemBars());
        }
    }

    public static boolean isSupportedScheme(Uri uri) {
        String scheme = uri.getScheme();
        // A uri with no scheme counts as supported and is later treated as a plain file path.
        return scheme == null || scheme.equals("file") || scheme.equals("content") || scheme.equals("http") || scheme.equals("https") || scheme.equals("rtsp");
    }

    /** A file that still exists, a content uri that still opens, or a network uri. */
    public static boolean isPlayable(Context context, Uri uri) {
        if (uri == null || !isSupportedScheme(uri)) {
            return false;
        }
        String scheme = uri.getScheme();
        // A missing scheme is handled like file, so a bare path such as /sdcard/a.mp4 parsed as a
        // uri is checked on disk.
        if (scheme == null || scheme.equals("file")) {
            String path = uri.getPath();
            return path != null && new File(path).exists();
        }
        if (scheme.equals("content")) {
            // The stream is opened only to prove the content can still be reached, and the try
            // block closes it at once. Any failure, such as a revoked permission or a deleted row,
            // means not playable.
            try (java.io.InputStream stream = context.getContentResolver().openInputStream(uri)) {
                return stream != null;
            } catch (Exception e) {
                return false;
            }
        }
        // Network schemes are not probed, so an http or rtsp source that cannot be reached still
        // counts as playable.
        return true;
    }

    /** Deletes a MediaStore row; may throw RecoverableSecurityException when the app does not own it. */
    public static boolean deleteFromMediaStore(Activity activity, Uri uri) {
        // Returns true when at least one row was removed.
        return activity.getContentResolver().delete(uri, null, null) > 0;
    }

    /** The name a content uri shows, or the last path segment of any other uri. */
    public static String queryDisplayName(Context context, Uri uri) {
        String name = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            // Only the display name column is requested; a failed query is printed and falls
            // through to the path segment.
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    name = cursor.getString(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (name == null) {
            // This is also used when a content query finds no row or a null name; a uri with no
            // path segments gives null.
            name = uri.getLastPathSegment();
        }
        return name;
    }
}
