/*
 * Copies a status video into public storage, choosing between MediaStore (API 29 and up) and a
 * plain file in StorageLocations.savedFolderPath. The input is either a content uri from
 * entry.listener (when entry.initialized) or entry.file. Any I/O or runtime failure is logged and
 * reported, never thrown. On success folderUpdates is posted so observers reload, and a snackbar
 * on the given container reports the result either way.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.RelativeLayout;

import com.google.android.material.snackbar.Snackbar;
import com.strstudioapps.player.stplayer.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Saves a status video: from API 29 into DCIM/STPlayer through MediaStore, below that into the
 * saved-files folder (StorageLocations.savedFolderPath). A save posts folderUpdates so the saved
 * list reloads, and says how it went in a snackbar on the status list.
 */
public final class FileSaver {
    private FileSaver() {
    }

    public static void save(FileEntry entry, Context context, RelativeLayout container) {
        ContentResolver resolver = context.getContentResolver();
        // The saved copy keeps the source's name, taken from the same place as the input stream
        // below.
        String name = entry.initialized ? entry.listener.getName() : entry.file.getName();
        boolean saved = false;
        // try-with-resources closes the input on every path; openInputStream may return null,
        // which is turned into an IOException.
        try (InputStream in = entry.initialized ? resolver.openInputStream(entry.listener.getUri()) : new FileInputStream(entry.file)) {
            if (in == null) {
                throw new IOException("cannot read " + name);
            }
            if (Build.VERSION.SDK_INT >= 29) {
                ContentValues values = new ContentValues();
                // The columns for display name, MIME type and relative path place the file in
                // DCIM/STPlayer with no storage permission needed on these versions.
                values.put("_display_name", name);
                values.put("mime_type", "video/mp4");
                values.put("relative_path", Environment.DIRECTORY_DCIM + File.separator + "STPlayer");
                // insert returns null when the provider refuses; that is turned into an
                // IOException and the save fails.
                Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    throw new IOException("MediaStore refused " + name);
                }
                // copy rejects a null output stream with an IOException.
                try (OutputStream out = resolver.openOutputStream(uri)) {
                    copy(in, out);
                }
            } else {
                File folder = new File(StorageLocations.savedFolderPath);
                // mkdirs' result is not checked; a folder that cannot be created shows up as an
                // exception from the FileOutputStream below.
                folder.mkdirs();
                File target = new File(folder, name);
                // FileOutputStream truncates an existing file of the same name, so a repeated save
                // overwrites it.
                try (OutputStream out = new FileOutputStream(target)) {
                    copy(in, out);
                }
                // Scanning makes the new file visible to other media apps; the result is not
                // awaited.
                MediaScannerConnection.scanFile(context, new String[]{target.getAbsolutePath()}, null, null);
            }
            saved = true;
        } catch (IOException | RuntimeException e) {
            Log.e("FileSaver", "Saving " + name + " failed", e);
        }
        if (saved) {
            // postValue can be called from any thread and runs observers on the main thread.
            StorageLocations.folderUpdates.postValue(true);
        }
        // A null container skips the message; the save itself is unaffected.
        if (container != null) {
            Snackbar.make(container, saved ? R.string.status_saved : R.string.status_save_failed, Snackbar.LENGTH_SHORT).show();
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        if (out == null) {
            throw new IOException("no output stream");
        }
        // Copies in 8 KB chunks until read returns -1, writing only the bytes actually read.
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
