/*
 * Moves media into a "protected_recycle_bin" folder under the app's external files directory, or
 * its internal one, and records each entry as a RecycleBinItem in a JSON list kept in
 * SharedPreferences. Plain paths are moved by rename or copy in recycleFile. Content URIs are
 * resolved by queryAndCopy and copied by copyFromUri, and recycleUri then deletes the original.
 * Every change to the index loads the whole list with loadItems, edits it and writes it back with
 * saveItems, and new entries go to index 0. A static pending list lets callers stage copied items,
 * then record them with commitPending or discard their files with clearPending.
 */
package unnamed;

import com.fenlavex.player.recyclebin.RecycleBinItem;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FileWalkDirection;
import kotlin.io.FilesKt;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

/**
 * Recycle bin that moves deleted media into an app-private folder and can restore it later.
 * The item index is kept as JSON in SharedPreferences.
 */
public final class RecycleBin {

    /**
     * Shared by loadItems and saveItems to convert the item list to and from JSON.
     */
    public static final Gson gson = new Gson();
    /**
     * Items staged by setPending. commitPending adds them to the index, and clearPending deletes
     * their recycled files. The list is static, so it is shared process-wide.
     */
    public static final ArrayList<RecycleBinItem> pendingItems = new ArrayList<>();

    /**
     * Only builds the item and creates the bin directory; no data is copied here, and the size
     * stays 0 until a copy or move sets it. The stored name is a random UUID, "_", then the file
     * name, so two deletions of the same name never collide. Expiry is now plus retention_days,
     * which defaults to 30.
     */
    public static RecycleBinItem createItem(Context ctx, String originalPath, String fileName, String kind, String mimeType) {
        long now = System.currentTimeMillis();
        String itemId = UUID.randomUUID().toString();
        // Separators are replaced so the name stays a single path segment inside the bin, for
        // example "a/b.mp3" becomes "a_b.mp3".
        String safeName = fileName.replace(File.separatorChar, '_');

        File externalDir = ctx.getExternalFilesDir(null);
        // getExternalFilesDir returns null when external storage is unavailable, so internal
        // storage is used instead.
        File baseDir = externalDir == null ? ctx.getFilesDir() : externalDir;
        File binDir = new File(baseDir, "protected_recycle_bin");
        binDir.mkdirs();

        File recycleFile = new File(binDir, itemId + "_" + safeName);
        // The int setting is widened to long before conversion, so 30 days gives 2,592,000,000 ms
        // without overflow.
        long retentionDays = ctx.getSharedPreferences("recycle_bin_settings", Context.MODE_PRIVATE)
                .getInt("retention_days", 30);
        long retentionMs = TimeUnit.DAYS.toMillis(retentionDays);

        String mime;
        if (mimeType == null) {
            // The extension after the last dot is lower-cased for the lookup. A name with no dot
            // gives "", the map finds nothing, and mimeType can stay null.
            String ext = StringsKt.substringAfterLast(fileName, '.', "").toLowerCase(Locale.ROOT);
            mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        } else {
            mime = mimeType;
        }

        return new RecycleBinItem(
                itemId, originalPath, recycleFile.getAbsolutePath(), fileName, 0L,
                mime,
                kind, now, now + retentionMs
        );
    }

    /**
     * Does nothing when auto_delete is off (default on). An item whose expiresAt is at or before
     * now has its recycled file deleted and its entry dropped, whatever the delete call returns.
     * The other items keep their order.
     */
    public static void purgeExpired(Context context) {
        if (!context.getSharedPreferences("recycle_bin_settings", Context.MODE_PRIVATE)
                .getBoolean("auto_delete", true)) {
            return;
        }
        long now = System.currentTimeMillis();
        List<RecycleBinItem> items = loadItems(context);
        ArrayList<RecycleBinItem> kept = new ArrayList<>();
        for (RecycleBinItem item : items) {
            boolean expired = item.expiresAt <= now;
            if (expired) {
                new File(item.recyclePath).delete();
            }
            if (!expired) {
                kept.add(item);
            }
        }
        saveItems(context, kept);
    }

    /**
     * Loads and saves the index once per staged item and prepends each one, so the last staged
     * item ends up first. Both the original and the recycled path are rescanned before the stage
     * is emptied.
     */
    public static void commitPending(Context context) {
        ArrayList<RecycleBinItem> pending = pendingItems;
        int size = pending.size();
        for (int i = 0; i < size; i++) {
            RecycleBinItem item = pending.get(i);
            List<RecycleBinItem> updated = loadItems(context);
            updated.add(0, item);
            saveItems(context, updated);
            String[] paths = new String[]{item.originalPath, item.recyclePath};
            MediaScannerConnection.scanFile(context.getApplicationContext(), paths, null, null);
        }
        pending.clear();
    }

    /**
     * Streams the URI's content into item.recyclePath, and both streams are closed on success and
     * on failure. Returns a copy of the item carrying the file's real length, or null after
     * deleting any partial file. Null results when the resolver gives no stream, when any
     * exception occurs, or when the destination is missing. The index is not written here.
     */
    public static RecycleBinItem copyFromUri(Context ctx, Uri uri, RecycleBinItem item) {
        File dest = new File(item.recyclePath);
        File parent = dest.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        boolean copied;
        try {
            Long bytes;
            InputStream input = ctx.getContentResolver().openInputStream(uri);
            if (input == null) {
                bytes = null;
            } else {
                try {
                    FileOutputStream output = new FileOutputStream(dest);
                    long count;
                    try {
                        // Uses an 8192-byte buffer. The byte count only serves to mark success
                        // through the non-null check below.
                        count = ByteStreamsKt.copyTo(input, output, 8192);
                    } catch (Throwable e) {
                        CloseableKt.closeFinally(output, e);
                        throw e;
                    }
                    output.close();
                    bytes = count;
                } catch (Throwable e) {
                    CloseableKt.closeFinally(input, e);
                    throw e;
                }
                input.close();
            }
            // bytes is null only when openInputStream returned null, because an exception skips
            // this line.
            copied = bytes != null;
        } catch (Throwable e) {
            copied = false;
        }
        if (copied && dest.exists()) {
            // 495 keeps every field except the size, which is set to the copied length
            return RecycleBinItem.copy(item, dest.length(), 0L, 495);
        }
        dest.delete();
        return null;
    }

    /**
     * Tries three deletions in order and returns true at the first one that works. First it
     * deletes the file directly, then the given URI through the resolver, then the MediaStore rows
     * whose _data equals the path. Exceptions in the resolver steps count as failure.
     */
    public static boolean deleteMediaFile(Context ctx, String path, Uri uri, String kind) {
        if (new File(path).delete()) {
            return true;
        }
        if (uri != null) {
            try {
                if (ctx.getContentResolver().delete(uri, null, null) > 0) {
                    return true;
                }
            } catch (Throwable ignored) {
            }
        }
        // "audio" picks the audio collection and "video" the video collection; any other kind uses
        // the generic external files collection. kind must not be null because equals is called on
        // it.
        Uri contentUri = kind.equals("audio") ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                : (kind.equals("video") ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Files.getContentUri("external"));
        try {
            return ctx.getContentResolver().delete(contentUri, "_data=?", new String[]{path}) > 0;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Permanently removes the recycled copy and its index entry by id, then rescans the
     * now-missing path.
     */
    public static void deleteItem(Context context, RecycleBinItem item) {
        String recyclePath = item.recyclePath;
        new File(recyclePath).delete();
        removeItem(context, item.id);
        String[] paths = new String[]{recyclePath};
        MediaScannerConnection.scanFile(context.getApplicationContext(), paths, null, null);
    }

    /**
     * Deletes the recycled file of every staged item and empties the stage without touching the
     * index, because staged items are not in it yet.
     */
    public static void clearPending() {
        ArrayList<RecycleBinItem> pending = pendingItems;
        int size = pending.size();
        for (int i = 0; i < size; i++) {
            new File(pending.get(i).recyclePath).delete();
        }
        pending.clear();
    }

    /**
     * Always returns a new mutable list. A missing, blank, null-decoding or unparseable value all
     * yield an empty list instead of throwing. Gson builds an ArrayList for a List type, so
     * callers can add(0, ...) to the result.
     */
    @SuppressWarnings("unchecked")
    public static List<RecycleBinItem> loadItems(Context ctx) {
        String json = ctx.getSharedPreferences("recycle_bin_items", Context.MODE_PRIVATE)
                .getString("items", null);
        if (json != null && !StringsKt.isBlank(json)) {
            try {
                Type type = new TypeToken<List<RecycleBinItem>>() {}.getType();
                List<RecycleBinItem> items =
                        (List<RecycleBinItem>) gson.fromJson(json, type);
                return items == null ? new ArrayList<>() : items;
            } catch (Throwable e) {
                return new ArrayList<>();
            }
        }
        return new ArrayList<>();
    }

    /**
     * The copy is made first, and the original is deleted only below API 30. On API 30 and above,
     * or if deleteMediaFile fails, the copy is deleted and null is returned, so nothing is
     * recorded.
     */
    public static RecycleBinItem recycleUri(Context context, Uri uri, String kind) {
        RecycleBinItem item = queryAndCopy(context, uri, kind);
        if (item == null) return null;

        String backupPath = item.recyclePath;
        String originalPath = item.originalPath;
        if (Build.VERSION.SDK_INT < 30
                && deleteMediaFile(context, originalPath, uri, kind)) {
            List<RecycleBinItem> updated = loadItems(context);
            updated.add(0, item);
            saveItems(context, updated);
            String[] paths = new String[]{originalPath, backupPath};
            MediaScannerConnection.scanFile(context.getApplicationContext(), paths, null, null);
            return item;
        }
        new File(backupPath).delete();
        return null;
    }

    /**
     * Returns null when recycling is disabled (default on). Paths that are not content URIs must
     * name an existing regular file.
     */
    public static RecycleBinItem recycleFile(Context context, String path, String kind) {
        if (!context.getSharedPreferences("recycle_bin_settings", Context.MODE_PRIVATE).getBoolean("enabled", true))
            return null;

        // The false argument makes the prefix match case-sensitive.
        if (StringsKt.startsWith(path, "content://", false)) {
            Uri uri = Uri.parse(path);
            return recycleUri(context, uri, kind);
        }
        File sourceFile = new File(path);
        if (!sourceFile.exists() || !sourceFile.isFile()) return null;

        String absolutePath = sourceFile.getAbsolutePath();
        String name = sourceFile.getName();
        RecycleBinItem item = createItem(context, absolutePath, name, kind, null);
        File dest = new File(item.recyclePath);
        File parent = dest.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }

        // renameTo can fail, for example across file systems, so a byte copy follows. Both streams
        // are closed on every path.
        if (!sourceFile.renameTo(dest)) {
            // Fallback: copy
            boolean copied;
            try {
                FileInputStream fis = new FileInputStream(sourceFile);
                try {
                    FileOutputStream fos = new FileOutputStream(dest);
                    try {
                        ByteStreamsKt.copyTo(fis, fos, 8192);
                    } catch (Throwable e) {
                        CloseableKt.closeFinally(fos, e);
                        throw e;
                    }
                    fos.close();
                } catch (Throwable e) {
                    CloseableKt.closeFinally(fis, e);
                    throw e;
                }
                fis.close();
                copied = true;
            } catch (Throwable e) {
                copied = false;
            }
            if (!copied) return null;
        }
        // Guards both routes: a rename or copy that reported success but left no destination file
        // aborts without recording anything.
        if (!dest.exists()) return null;

        // After a successful rename the source is gone and this step is skipped. After a copy it
        // still exists and must be deleted, and if that fails the copy is removed so the file is
        // not kept twice.
        if (sourceFile.exists()) {
            String absolutePath2 = sourceFile.getAbsolutePath();
            if (!deleteMediaFile(context, absolutePath2, null, kind)) {
                dest.delete(); // Failed to move
                return null;
            }
        }
        // 495 keeps every field except the size, which is set to the moved length
        RecycleBinItem item2 = RecycleBinItem.copy(item, dest.length(), 0L, 495);
        // Recorded only after the original is gone, with the real size, at the front of the index.
        List<RecycleBinItem> updated1 = loadItems(context);
        updated1.add(0, item2);
        saveItems(context, updated1);

        String[] paths = new String[]{sourceFile.getAbsolutePath(), dest.getAbsolutePath()};
        MediaScannerConnection.scanFile(context.getApplicationContext(), paths, null, null);
        return item2;
    }

    /**
     * Rewrites the index without entries whose id equals id. An unknown id leaves the list
     * unchanged, but it is still written back.
     */
    public static void removeItem(Context ctx, String id) {
        List<RecycleBinItem> items = loadItems(ctx);
        ArrayList<RecycleBinItem> result = new ArrayList<>();
        for (RecycleBinItem item : items) {
            if (!item.id.equals(id)) {
                result.add(item);
            }
        }
        saveItems(ctx, result);
    }

    /**
     * Returns false with nothing changed if the recycled file is gone. It tries a rename, then a
     * verified stream copy, then, on API 29 and above, an insert through MediaStore. Only on
     * success are the recycled file and index entry removed and both paths rescanned; otherwise
     * the item stays in the bin.
     */
    public static boolean restoreItem(Context context, RecycleBinItem item) {
        String kind = item.kind;
        String originalPath = item.originalPath;
        String recyclePath = item.recyclePath;
        File srcFile = new File(recyclePath);
        if (!srcFile.exists()) return false;
        File dest = new File(originalPath);

        File parentDir = dest.getParentFile();
        if (parentDir != null) {
            parentDir.mkdirs();
        }
        // Try rename first, fallback to copy
        boolean success = srcFile.renameTo(dest);

        if (!success) {
            boolean copied;
            try {
                File destParent = dest.getParentFile();
                if (destParent != null) {
                    destParent.mkdirs();
                }
                FileInputStream fis = new FileInputStream(srcFile);
                try {
                    FileOutputStream fos = new FileOutputStream(dest);
                    try {
                        ByteStreamsKt.copyTo(fis, fos, 8192);
                    } catch (Throwable e) {
                        CloseableKt.closeFinally(fos, e);
                        throw e;
                    }
                    fos.close();
                } catch (Throwable e) {
                    CloseableKt.closeFinally(fis, e);
                    throw e;
                }
                fis.close();
                // A copy counts only when the lengths match, so a short write is treated as
                // failure and deleted below.
                copied = dest.exists() && dest.length() == srcFile.length();
            } catch (Throwable e) {
                copied = false;
            }
            if (!copied) {
                try {
                    dest.delete();
                } catch (Throwable ignored) {
                }
            }
            success = copied;

            // Last resort: write the file back through MediaStore
            if (!success && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                String fileName = item.fileName;
                // Collections are tried in order: the kind-specific one first, then the generic
                // files collection. Kinds other than audio and video try only the generic one.
                List<Uri> uris = kind.equals("audio")
                        ? CollectionsKt.listOf(new Uri[]{
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Files.getContentUri("external")})
                        : (kind.equals("video")
                        ? CollectionsKt.listOf(new Uri[]{
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Files.getContentUri("external")})
                        : CollectionsKt.listOf(MediaStore.Files.getContentUri("external")));

                String originalDirPath;
                String abspath;
                // Backslashes are normalised so the prefix match below works; a path with no
                // parent yields "".
                File parent = new File(originalPath).getParentFile();
                if (parent != null && (abspath = parent.getAbsolutePath()) != null) {
                    originalDirPath = abspath.replace('\\', '/');
                } else {
                    originalDirPath = "";
                }

                // Candidate folders are the original folder relative to "/storage/emulated/0/",
                // then a default by kind. For "/storage/emulated/0/Music/Old/a.mp3" this gives
                // "Music/Old" then "Music". A path outside that prefix makes substringAfter return
                // "", which is filtered out.
                List<String> dirs = CollectionsKt.listOf(new String[]{
                        StringsKt.substringAfter(originalDirPath, "/storage/emulated/0/", ""),
                        kind.equals("audio") ? Environment.DIRECTORY_MUSIC : kind.equals("video") ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_DOWNLOADS
                });
                ArrayList<String> usableDirs = new ArrayList<>();
                for (String dir : dirs) {
                    if (!StringsKt.isBlank(dir)) {
                        usableDirs.add(dir);
                    }
                }
                // Kotlin's toMutableSet keeps first-seen order, so duplicates collapse without
                // reordering, and "Music" listed twice is tried once.
                List<String> distinctDirs = CollectionsKt.toList(CollectionsKt.toMutableSet(usableDirs));

                // Each collection and folder pair is tried until one write completes; the labelled
                // break leaves both loops.
                outerLoop:
                for (Uri targetUri : uris) {
                    for (String dirStr : distinctDirs) {
                        ContentValues values = new ContentValues();
                        values.put("_display_name", fileName);
                        String mime = item.mimeType;
                        if (mime == null) {
                            String ext = StringsKt.substringAfterLast(fileName, '.', "").toLowerCase(Locale.ROOT);
                            mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
                        }
                        values.put("mime_type", mime);

                        // Drop trailing '/' characters
                        int end = dirStr.length();
                        // Trailing slashes are stripped so exactly one separator is appended, for
                        // example "Music//" becomes "Music/".
                        while (end > 0 && dirStr.charAt(end - 1) == '/') {
                            end--;
                        }
                        String relPath = dirStr.substring(0, end);

                        values.put("relative_path", relPath + File.separator);
                        // Marks the row pending while its bytes are written; it is set back to 0
                        // after a full copy.
                        values.put("is_pending", Integer.valueOf(1));
                        ContentResolver resolver = context.getContentResolver();

                        Uri newUri;
                        try {
                            newUri = resolver.insert(targetUri, values);
                        } catch (Throwable e) {
                            newUri = null;
                        }

                        if (newUri != null) {
                            boolean cp;
                            try {
                                Long bytes;
                                OutputStream outputStream = resolver.openOutputStream(newUri);
                                if (outputStream == null) {
                                    bytes = null;
                                } else {
                                    try {
                                        FileInputStream input = new FileInputStream(srcFile);
                                        long count;
                                        try {
                                            count = ByteStreamsKt.copyTo(input, outputStream, 8192);
                                        } catch (Throwable e) {
                                            CloseableKt.closeFinally(input, e);
                                            throw e;
                                        }
                                        input.close();
                                        bytes = count;
                                    } catch (Throwable e) {
                                        CloseableKt.closeFinally(outputStream, e);
                                        throw e;
                                    }
                                    outputStream.close();
                                }
                                // cp is false when the resolver gives no output stream, and also
                                // when the copy throws.
                                cp = bytes != null;
                            } catch (Throwable e) {
                                cp = false;
                            }

                            if (cp) {
                                values.clear();
                                values.put("is_pending", Integer.valueOf(0));
                                resolver.update(newUri, values, null, null);
                                success = true;
                                break outerLoop;
                            }
                            // A row whose copy failed is deleted so no empty pending entry is left
                            // behind before the next pair is tried.
                            try {
                                resolver.delete(newUri, null, null);
                            } catch (Throwable ignored) {
                            }
                        }
                    }
                }
            }
        }
        // Reached with success from the rename, the copy, or the MediaStore write.
        if (success) {
            srcFile.delete();
            removeItem(context, item.id);
            String[] paths = new String[]{recyclePath, originalPath};
            MediaScannerConnection.scanFile(context.getApplicationContext(), paths, null, null);
        }
        return success;
    }

    /**
     * Replaces the whole index with the JSON of items. apply writes to disk asynchronously, but it
     * updates the in-memory preferences at once, so a following loadItems sees the change.
     */
    public static void saveItems(Context ctx, List<RecycleBinItem> items) {
        ctx.getSharedPreferences("recycle_bin_items", Context.MODE_PRIVATE)
                .edit().putString("items", gson.toJson(items)).apply();
    }

    /**
     * Replaces the stage with a copy of items' contents. Previously staged items are dropped
     * without deleting their recycled files.
     */
    public static void setPending(List<RecycleBinItem> items) {
        ArrayList<RecycleBinItem> pending = pendingItems;
        pending.clear();
        pending.addAll(items);
    }

    /**
     * Returns null when recycling is disabled, when the query gives no cursor or no row, or when
     * the _data path is missing or blank. A column that is absent has index -1 and reads as null.
     * The cursor is closed on both the normal and the exception path. The original is left in
     * place and the index is not written.
     */
    public static RecycleBinItem queryAndCopy(Context context, Uri uri, String kind) {
        if (context.getSharedPreferences("recycle_bin_settings", Context.MODE_PRIVATE).getBoolean("enabled", true)) {
            String[] projection = new String[]{"_data", "_display_name", "mime_type"};
            Cursor c = context.getContentResolver().query(uri, projection, null, null, null);
            MediaInfo info;
            if (c != null) {
                try {
                    if (c.moveToFirst()) {
                        int pathIdx = c.getColumnIndex("_data");
                        int nameIdx = c.getColumnIndex("_display_name");
                        int mimeIdx = c.getColumnIndex("mime_type");
                        String path = pathIdx >= 0 ? c.getString(pathIdx) : null;
                        String name = nameIdx >= 0 ? c.getString(nameIdx) : null;
                        String mime = mimeIdx >= 0 ? c.getString(mimeIdx) : null;
                        if (path != null && !StringsKt.isBlank(path)) {
                            info = new MediaInfo(path, name, mime);
                        } else {
                            info = null;
                        }
                    } else {
                        info = null;
                    }
                } catch (Throwable e) {
                    CloseableKt.closeFinally(c, e);
                    throw e;
                }
                c.close();
            } else {
                info = null;
            }
            if (info != null) {
                String path = info.path;
                String name = info.name;
                if (name == null) {
                    // With no display name, the last segment of the _data path is used as the file
                    // name.
                    name = new File(path).getName();
                }
                return copyFromUri(context, uri, createItem(context, path, name, kind, info.mimeType));
            }
        }
        return null;
    }

    /**
     * Like queryAndCopy, but the caller supplies the path, name and MIME type instead of a query.
     * The result is not added to the index.
     */
    public static RecycleBinItem copyWithMeta(Context context, Uri uri, String kind, String originalPath, String fileName, String mimeType) {
        if (!context.getSharedPreferences("recycle_bin_settings", Context.MODE_PRIVATE).getBoolean("enabled", true))
            return null;

        return copyFromUri(context, uri, createItem(context, originalPath, fileName, kind, mimeType));
    }

    /**
     * Sums the lengths of every regular file under the bin directory recursively, including files
     * with no index entry. The directory is created first, so an empty bin gives 0.
     */
    public static long getBinSize(Context ctx) {
        File externalDir = ctx.getExternalFilesDir(null);
        File binDir = new File(externalDir == null ? ctx.getFilesDir() : externalDir, "protected_recycle_bin");
        binDir.mkdirs();

        java.util.Iterator iter = SequencesKt.filter(FilesKt.walk(binDir, FileWalkDirection.TOP_DOWN), f -> ((File) f).isFile()).iterator();
        long totalSize = 0L;
        while (iter.hasNext()) {
            totalSize += ((File) iter.next()).length();
        }
        return totalSize;
    }

    /**
     * Expiry is recomputed from each item's createdAt, not from now. With days = 7, an item
     * created 10 days ago gets an expiry 3 days in the past. The purge that follows then deletes
     * it, provided auto_delete is on.
     */
    public static void extendRetention(Context context, int days) {
        long retentionMs = TimeUnit.DAYS.toMillis(days);
        List<RecycleBinItem> items = loadItems(context);
        // Only presizes the list to the number of items.
        ArrayList<RecycleBinItem> mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (RecycleBinItem item : items) {
            // 255 keeps every field except the expiry time
            mapped.add(RecycleBinItem.copy(item, 0L, item.createdAt + retentionMs, 255));
        }
        saveItems(context, mapped);
        purgeExpired(context);
    }
}
