/*
 * Handles a click on a file entry in one of two ways fixed at construction: the first constructor
 * sends the entry to a share chooser, the second opens it in PlayerActivity. Entries whose
 * initialized flag is set are reached through the DocumentFile in entry.listener, and other
 * entries through a plain File. Sharing exposes a plain file through FileProvider. Playing copies
 * a document into the app cache so the player gets a filesystem path in the "currentUri" extra.
 * Both paths use the adapter's context and start no activity when it is null.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;
import androidx.documentfile.provider.DocumentFile;

import com.fenlavex.player.PlayerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

public final class ShareOrPlayClickListener implements View.OnClickListener {
 // 0 shares the entry, 1 opens it in the player
 public final int mode;
 public final FileEntry entry;
 public final MultiTypeAdapter adapter;


 /**
  * The argument order picks the mode: entry first means share, mode 0.
  */
 public ShareOrPlayClickListener(FileEntry entry, MultiTypeAdapter adapter) {
  this.mode = 0;
  this.entry = entry;
  this.adapter = adapter;
 }

 /**
  * Adapter first means play, mode 1; any mode other than 0 falls through to the player branch.
  */
 public ShareOrPlayClickListener(MultiTypeAdapter adapter, FileEntry entry) {
  this.mode = 1;
  this.adapter = adapter;
  this.entry = entry;
 }

 @Override // android.view.View.OnClickListener
 public final void onClick(View view) {
  int i = this.mode;
  FileEntry entry = this.entry;
  MultiTypeAdapter adapter = this.adapter;
  switch (i) {
   case 0:
    try {
     Intent intent = new Intent(Intent.ACTION_SEND);
     intent.setType("image/mp4");
     intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
     // Initialized entries carry a DocumentFile, whose uri is put on the intent as is, with read
     // permission granted by the flag above.
     if (entry.initialized) {
      DocumentFile document = entry.listener;
      intent.putExtra(Intent.EXTRA_STREAM, document != null ? document.getUri() : null);
     } else {
      // A file:// uri may not leave the app, so the file goes out through the app's FileProvider.
      intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(
       (Context) adapter.context, "com.fenlavex.player.provider", entry.file));
     }
     Context context = (Context) adapter.context;
     if (context != null) {
      context.startActivity(Intent.createChooser(intent, "Share image"));
     }
    } catch (Exception e) {
     // Any failure here, including one from FileProvider, is only logged, so the click has no
     // visible effect.
     e.printStackTrace();
    }
    return;

   default: {
    Intent intent = new Intent((Context) adapter.context, PlayerActivity.class);
    // Plain files go to the player as a path; for example, the file /sdcard/a.mp4 is sent as
    // "/sdcard/a.mp4".
    if (!entry.initialized) {
     intent.putExtra("currentUri", Uri.fromFile(entry.file).getPath());
    } else {
     DocumentFile t = entry.listener;
     if (t != null) {
      String str = null;

      try {
       Context context = (Context) adapter.context;
       ContentResolver contentResolver = null;
       if (context != null) {
        contentResolver = context.getContentResolver();
       }
       String ext = MimeTypeMap.getFileExtensionFromUrl(
        t.getUri().toString());
       // For example, a document named "clip" whose uri ends in ".mp4" gives "clip.mp4"; if the
       // uri has no extension, ext is empty and the name ends with a dot.
       String fileName = t.getName() + "." + ext;
       Context cacheContext = (Context) adapter.context;
       // The copy replaces any earlier cache file of the same name, since both output stream kinds
       // truncate it.
       File file = new File(cacheContext != null ? cacheContext.getCacheDir() : null, fileName);
       // copy the document into the cache directory so the player gets a file path
       if (contentResolver != null) {
        InputStream source = contentResolver.openInputStream(t.getUri());
        try {
         OutputStream sink = Build.VERSION.SDK_INT >= 26
          ? Files.newOutputStream(file.toPath()) : new FileOutputStream(file);
         try {
          byte[] buffer = new byte[8192];
          Number lastRead = null;
          // Copies in chunks of up to 8192 bytes and stops when read reports -1.
          while (true) {
           Integer bytesRead = null;
           if (source != null) {
            bytesRead = source.read(buffer);
           }
           if (bytesRead != null) {
            lastRead = bytesRead;
           }
           if (bytesRead != null && bytesRead.intValue() == -1)
            break;
           if (lastRead != null) {
            sink.write(buffer, 0, lastRead.intValue());
           }
          }
         } catch (Throwable copyException) {
          // closeFinally closes the stream and attaches any close failure to the original
          // exception before it is rethrown; the sink closes before the source.
          kotlin.io.CloseableKt.closeFinally(sink, copyException);
          throw copyException;
         }
         kotlin.io.CloseableKt.closeFinally(sink, null);
        } catch (Throwable streamException) {
         kotlin.io.CloseableKt.closeFinally(source, streamException);
         throw streamException;
        }
        kotlin.io.CloseableKt.closeFinally(source, null);
       }
       str = file.getAbsolutePath();
      } catch (IOException e2) {
       e2.printStackTrace();
      }

      // If an IOException was caught, str is still null, so the player receives a null path.
      intent.putExtra("currentUri", str);
     }
    }
    // Without a context no activity starts; when the document is null, the intent carries no
    // currentUri extra.
    Context context2 = (Context) adapter.context;
    if (context2 != null) {
     context2.startActivity(intent);
    }
    return;
   }
  }
 }

}
