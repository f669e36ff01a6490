/*
 * Writes a bitmap as a full-quality JPEG named after the current time into an STPlayer folder,
 * then shows a toast on the UI thread. Below API 29 the file goes to external storage and is
 * handed to the media scanner. From API 29 a MediaStore row with a relative path is inserted and
 * the image is streamed into it. saveToGallery catches and logs every error and returns nothing,
 * so the toast appears whether or not the save worked.
 */
package unnamed;

import android.graphics.Bitmap;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import android.widget.Toast;

import com.fenlavex.player.PlayerActivity;
import com.strstudioapps.player.stplayer.R;

/** Stores a frame copied from the player into Pictures/STPlayer and says so. */
public final class ScreenshotSaver {
    public final PlayerActivity activity;

    public ScreenshotSaver(PlayerActivity activity) {
        this.activity = activity;
    }

    public final void save(Bitmap bitmap) {
        // The save runs on the calling thread. Only the toast is posted to the UI thread, because
        // a Toast must be shown from a looper thread.
        saveToGallery(bitmap, this.activity);
        this.activity.runOnUiThread(() -> Toast.makeText(this.activity, R.string.player_screenshot_saved, Toast.LENGTH_SHORT).show());
    }

    public static void saveToGallery(Bitmap bitmap, Context context) {
        try {
            // The name is the current time in milliseconds, so two saves within the same
            // millisecond get the same name.
            String fileName = System.currentTimeMillis() + ".jpg";
            int sdkInt = Build.VERSION.SDK_INT;
            // Below API 29, the JPEG is written straight to external storage and then handed to
            // the media scanner.
            if (sdkInt < 29) {
                // Creates the folder at the external storage root on first use. The mkdirs result
                // is not checked, so a failure shows up as a FileNotFoundException from the stream
                // below, which the IOException catch logs.
                File directory = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "STPlayer");
                if (!directory.exists()) {
                    directory.mkdirs();
                }
                File file = new File(directory, fileName);
                // Quality 100 is the highest JPEG quality. try-with-resources closes the stream
                // even if compress throws.
                try (FileOutputStream stream = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                }
                ContentValues values = new ContentValues();
                values.put("_data", file.getAbsolutePath());
                if (sdkInt >= 29) {
                    context.getContentResolver().insert(MediaStore.Images.Media.getContentUri("external_primary"), values);
                    return;
                }
                // With null MIME types the scanner infers the type from the .jpg extension. The
                // null callback means nothing is notified when the scan finishes.
                MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
                return;
            }
            // From API 29 on, the image goes through MediaStore with relative_path, so no file
            // path is needed.
            ContentResolver contentResolver = context.getContentResolver();
            String separator;
            File directory = new File(Environment.DIRECTORY_PICTURES + (separator = File.separator) + "STPlayer");
            if (!directory.exists()) {
                directory.mkdirs();
            }
            ContentValues values = new ContentValues();
            values.put("_display_name", fileName);
            values.put("mime_type", "image/jpg");
            values.put("relative_path", Environment.DIRECTORY_PICTURES + separator + "STPlayer");
            // The row exists before any bytes are written; the stream opened below fills it.
            Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // A null uri or a null stream means nothing is written and nothing is logged.
            if (uri != null) {
                try (OutputStream stream = contentResolver.openOutputStream(uri)) {
                    if (stream != null) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        return;
                    }
                }
            }
        } catch (IOException e) {
            // Errors are logged here and never reach the caller.
            Log.e("ImageUtils", "Exception: ", e);
        } catch (Exception e) {
            // Also catches runtime failures, such as a SecurityException from the resolver, so
            // they are logged instead of crashing the caller.
            Log.e("ImageUtils", "Exception: ", e);
        }
    }
}
