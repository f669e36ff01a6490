/*
 * Stand-in for Android's system media provider (MediaStore, authority "media"), which Robolectric
 * lacks. A small working ContentProvider backed by SQLite: one "files" table behind the uris
 * content://media/<volume>/video/media, .../audio/media, .../images/media and .../file (each with an
 * optional /<id>), answering query/insert/update/delete/openFile (and .../audio/albumart/<album_id>: the
 * picture embedded in a song of the album) and the create_*_request calls of
 * MediaStore.createDeleteRequest and its kin, with the columns the app reads. As the real provider
 * does, an update of _display_name or relative_path moves the file, a delete removes the file, a
 * query leaves out pending rows and rows whose file is gone, and the files the app hands to
 * MediaScannerConnection.scanFile (recorded by Robolectric) are indexed at the next query. A row that
 * add(...), addFolder(...) or that scan puts in holds what the system's scanner reads from the file
 * (scanned(...): duration, size of a video, tags of audio), read with the FFmpeg package's ffprobe.
 * It is registered by tests and by the start command (register()), never by the app's own code;
 * add(...) puts a media file's row in.
 */
package standin.media;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.bytedeco.javacpp.Loader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class MediaStoreStandIn extends ContentProvider {
    public static final String AUTHORITY = "media";
    /** The action of the intent behind a create_*_request PendingIntent (the system's confirm screen). */
    public static final String ACTION_CONFIRM = "standin.media.action.CONFIRM_REQUEST";

    static final String TABLE = "files";
    static final String COLUMNS =
            "_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT, title TEXT, _size INTEGER,"
            + " duration INTEGER, date_added INTEGER, date_modified INTEGER, datetaken INTEGER, mime_type TEXT,"
            + " media_type INTEGER DEFAULT 0, bucket_id INTEGER, bucket_display_name TEXT, relative_path TEXT,"
            + " volume_name TEXT DEFAULT 'external_primary', is_pending INTEGER DEFAULT 0, is_trashed INTEGER DEFAULT 0,"
            + " is_favorite INTEGER DEFAULT 0, width INTEGER, height INTEGER, resolution TEXT, orientation INTEGER,"
            + " album TEXT, album_id INTEGER, artist TEXT, artist_id INTEGER, album_artist TEXT, composer TEXT,"
            + " genre TEXT, year INTEGER, track INTEGER, is_music INTEGER DEFAULT 0, bookmark INTEGER, title_key TEXT";

    private static final Map<String, String> MIME = new HashMap<>();
    static {
        String[] pairs = {"mp4", "video/mp4", "m4v", "video/mp4", "mkv", "video/x-matroska", "webm", "video/webm",
                "3gp", "video/3gpp", "avi", "video/avi", "mov", "video/quicktime", "ts", "video/mp2ts",
                "flv", "video/x-flv", "wmv", "video/x-ms-wmv", "mp3", "audio/mpeg", "m4a", "audio/mp4",
                "aac", "audio/aac", "wav", "audio/x-wav", "ogg", "audio/ogg", "opus", "audio/ogg",
                "flac", "audio/flac", "amr", "audio/amr", "jpg", "image/jpeg", "jpeg", "image/jpeg",
                "png", "image/png", "gif", "image/gif", "webp", "image/webp"};
        for (int i = 0; i < pairs.length; i += 2) MIME.put(pairs[i], pairs[i + 1]);
    }

    private SQLiteOpenHelper helper;
    /** The uris of each confirm request handed out, by request code. */
    private final List<List<Uri>> requests = new ArrayList<>();

    /** Registers a fresh provider for the authority "media" in the Robolectric host and returns it. */
    public static MediaStoreStandIn register() {
        try {
            Class<?> robolectric = Class.forName("org.robolectric.Robolectric");
            Method setup = robolectric.getMethod("setupContentProvider", Class.class, String.class);
            return (MediaStoreStandIn) setup.invoke(null, MediaStoreStandIn.class, AUTHORITY);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("the media provider stand-in runs only in the Robolectric host", e);
        }
    }

    /** Adds the row of a media file (created empty when missing), its kind taken from the name. */
    public static Uri add(Context context, File file, long durationMs) {
        ContentValues values = new ContentValues();
        values.put("duration", durationMs);
        return add(context, file, values);
    }

    /** Adds the row of a media file with extra column values (artist, album, date_added...). */
    public static Uri add(Context context, File file, ContentValues extra) {
        try {
            File parent = file.getParentFile();
            if (parent != null) parent.mkdirs();
            if (!file.exists()) file.createNewFile();
        } catch (IOException e) {
            throw new IllegalStateException("cannot create " + file, e);
        }
        ContentValues values = scanned(file, extra);
        values.put("_data", file.getAbsolutePath());
        return context.getContentResolver().insert(MediaStore.Files.getContentUri("external"), values);
    }

    /**
     * What the system's scanner reads from a media file, under the values the caller gives: a video's
     * duration, width and height; an audio file's duration, title, artist and album and their ids, read
     * by the ffprobe program of the FFmpeg package. An audio file without such a tag gets the artist
     * "<unknown>", its folder's name as album and (at insert) its file name without extension as title.
     */
    static ContentValues scanned(File file, ContentValues given) {
        ContentValues v = new ContentValues();
        int type = mediaType(mimeOf(file.getName()));
        boolean audio = type == MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO;
        if (audio) {
            v.put("artist", MediaStore.UNKNOWN_STRING);
            v.put("album", file.getAbsoluteFile().getParentFile().getName());
        }
        if ((audio || type == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) && file.length() > 0) {
            for (String line : ffprobe(file)) {
                String key = line.substring(0, line.indexOf('=')).toLowerCase(Locale.ROOT);
                String value = line.substring(key.length() + 1).trim();
                if (key.equals("duration") && value.matches("[0-9.]+")) {
                    v.put("duration", Math.round(Double.parseDouble(value) * 1000));
                } else if (!audio && key.matches("width|height") && value.matches("[0-9]+") && !v.containsKey(key)) {
                    v.put(key, Integer.parseInt(value));
                } else if (audio && key.matches("tag:(title|artist|album)") && !value.isEmpty()) {
                    v.put(key.substring(4), value);
                }
            }
        }
        v.putAll(given);
        if (audio && !v.containsKey("artist_id")) {
            v.put("artist_id", String.valueOf(v.get("artist")).toLowerCase(Locale.ROOT).hashCode() & 0x7fffffff);
        }
        if (audio && !v.containsKey("album_id")) {
            v.put("album_id", (v.get("album") + "|" + file.getAbsoluteFile().getParent()).toLowerCase(Locale.ROOT).hashCode() & 0x7fffffff);
        }
        return v;
    }

    /** The lines of "key=value" that ffprobe prints for the file's container, tags and streams; none when it cannot read it. */
    private static List<String> ffprobe(File file) {
        List<String> lines = new ArrayList<>();
        byte[] out = run(org.bytedeco.ffmpeg.ffprobe.class, Arrays.asList("-show_entries",
                "format=duration:format_tags:stream=width,height", "-of", "default=nw=1", file.getPath()));
        for (String line : new String(out, StandardCharsets.UTF_8).split("\n")) {
            if (line.indexOf('=') > 0) lines.add(line);
        }
        return lines;
    }

    /** What one of the FFmpeg package's programs prints on its standard output; nothing when it fails. */
    public static byte[] run(Class<?> program, List<String> args) {
        List<String> command = new ArrayList<>(Arrays.asList(Loader.load(program), "-v", "quiet"));
        command.addAll(args);
        try {
            Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
            byte[] out = process.getInputStream().readAllBytes();
            return process.waitFor() == 0 ? out : new byte[0];
        } catch (IOException e) {
            return new byte[0];
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return new byte[0];
        }
    }

    /** Adds a row for every media file directly in a folder; returns how many were added. */
    public static int addFolder(Context context, File dir) {
        File[] files = dir.listFiles();
        int n = 0;
        if (files == null) return 0;
        Arrays.sort(files);
        for (File f : files) {
            if (f.isFile() && mediaType(mimeOf(f.getName())) != 0) {
                add(context, f, new ContentValues());
                n++;
            }
        }
        return n;
    }

    /** The uris of the confirm request (create_delete_request...) with this request code. */
    public List<Uri> requestUris(int requestCode) {
        return requests.get(requestCode);
    }

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (" + COLUMNS + ")");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    /** The where clause of a uri: its media type and row id, joined with the caller's selection. */
    private static final class Where {
        final String clause;
        final String[] args;
        final int mediaType;

        Where(Uri uri, String selection, String[] selectionArgs, boolean forQuery) {
            List<String> segs = uri.getPathSegments();
            List<String> parts = new ArrayList<>();
            List<String> values = new ArrayList<>();
            int type = -1;
            String id = null;
            if (segs.size() >= 3 && segs.get(2).equals("media")) {
                switch (segs.get(1)) {
                    case "video": type = MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO; break;
                    case "audio": type = MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO; break;
                    case "images": type = MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE; break;
                    default: throw new IllegalArgumentException("Unknown URI: " + uri);
                }
                if (segs.size() >= 4) id = segs.get(3);
            } else if (segs.size() >= 2 && segs.get(1).equals("file")) {
                if (segs.size() >= 3) id = segs.get(2);
            } else {
                throw new IllegalArgumentException("Unknown URI: " + uri);
            }
            mediaType = type;
            if (type != -1) {
                parts.add("media_type=?");
                values.add(String.valueOf(type));
            }
            if (id != null) {
                parts.add("_id=?");
                values.add(id);
            } else if (forQuery) {
                parts.add("is_pending=0");
            }
            if (selection != null && !selection.trim().isEmpty()) {
                parts.add("(" + selection + ")");
                if (selectionArgs != null) values.addAll(Arrays.asList(selectionArgs));
            }
            clause = parts.isEmpty() ? null : String.join(" AND ", parts);
            args = values.toArray(new String[0]);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        scan();
        Where where = new Where(uri, selection, selectionArgs, true);
        Cursor cursor = helper.getReadableDatabase().query(TABLE, projection, where.clause, where.args, null, null, sortOrder);
        if (getContext() != null) cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        Where where = new Where(uri, null, null, false);
        if (where.mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) return "vnd.android.cursor.dir/video";
        if (where.mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO) return "vnd.android.cursor.dir/audio";
        if (where.mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE) return "vnd.android.cursor.dir/image";
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Where where = new Where(uri, null, null, false);
        ContentValues v = values == null ? new ContentValues() : new ContentValues(values);
        String data = v.getAsString("_data");
        if (data == null) {
            String name = v.getAsString("_display_name");
            if (name == null) throw new IllegalArgumentException("_display_name or _data is needed");
            String rel = v.getAsString("relative_path");
            if (rel == null) rel = where.mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO ? "Music/"
                    : where.mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE ? "Pictures/" : "Movies/";
            data = new File(dirOf(rel), name).getAbsolutePath();
        }
        if (!v.containsKey("mime_type")) v.put("mime_type", mimeOf(data));
        int type = where.mediaType != -1 ? where.mediaType : mediaType(v.getAsString("mime_type"));
        v.put("media_type", type);
        if (type == MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO && !v.containsKey("is_music")) v.put("is_music", 1);
        long now = System.currentTimeMillis() / 1000L;
        if (!v.containsKey("date_added")) v.put("date_added", now);
        if (!v.containsKey("date_modified")) v.put("date_modified", now);
        putPathColumns(v, new File(data), true);
        putTitleKey(v);
        long id = helper.getWritableDatabase().insert(TABLE, null, v);
        if (id == -1) return null;
        Uri base = type == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : type == MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                : type == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Files.getContentUri("external");
        Uri result = ContentUris.withAppendedId(base, id);
        notifyChange(result);
        return result;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Where where = new Where(uri, selection, selectionArgs, false);
        SQLiteDatabase db = helper.getWritableDatabase();
        boolean moves = values.containsKey("_display_name") || values.containsKey("relative_path");
        if (values.containsKey("title")) {
            values = new ContentValues(values);
            putTitleKey(values);
        }
        if (!moves) {
            int n = db.update(TABLE, values, where.clause, where.args);
            if (n > 0) notifyChange(uri);
            return n;
        }
        int n = 0;
        try (Cursor c = db.query(TABLE, new String[]{"_id", "_data", "_display_name", "relative_path"}, where.clause, where.args, null, null, null)) {
            while (c.moveToNext()) {
                ContentValues v = new ContentValues(values);
                File old = new File(c.getString(1));
                String name = v.containsKey("_display_name") ? v.getAsString("_display_name") : old.getName();
                File dir = v.containsKey("relative_path")
                        ? dirOf(v.getAsString("relative_path"))
                        : old.getParentFile();
                File moved = new File(dir, name);
                if (!moved.equals(old) && old.exists()) {
                    if (moved.exists()) throw new IllegalStateException("Failed to rename: " + moved + " exists");
                    dir.mkdirs();
                    if (!old.renameTo(moved)) continue;
                }
                v.put("_display_name", name);
                putPathColumns(v, moved, true);
                if (!values.containsKey("title")) v.put("title", baseName(name));
                putTitleKey(v);
                n += db.update(TABLE, v, "_id=?", new String[]{c.getString(0)});
            }
        }
        if (n > 0) notifyChange(uri);
        return n;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Where where = new Where(uri, selection, selectionArgs, false);
        SQLiteDatabase db = helper.getWritableDatabase();
        List<String> files = new ArrayList<>();
        try (Cursor c = db.query(TABLE, new String[]{"_data"}, where.clause, where.args, null, null, null)) {
            while (c.moveToNext()) if (c.getString(0) != null) files.add(c.getString(0));
        }
        int n = db.delete(TABLE, where.clause, where.args);
        for (String f : files) new File(f).delete();
        if (n > 0) notifyChange(uri);
        return n;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        List<String> segs = uri.getPathSegments();
        if (segs.size() == 4 && segs.get(1).equals("audio") && segs.get(2).equals("albumart")) return albumArt(segs.get(3));
        Where where = new Where(uri, null, null, false);
        String data = null;
        try (Cursor c = helper.getReadableDatabase().query(TABLE, new String[]{"_data"}, where.clause, where.args, null, null, null)) {
            if (c.moveToFirst()) data = c.getString(0);
        }
        if (data == null) throw new FileNotFoundException("No item at " + uri);
        File file = new File(data);
        if (mode.contains("w")) {
            File parent = file.getParentFile();
            if (parent != null) parent.mkdirs();
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    /** The picture embedded in a song of the album (its attached picture stream), read with the FFmpeg package's ffmpeg. */
    private ParcelFileDescriptor albumArt(String albumId) throws FileNotFoundException {
        try (Cursor c = helper.getReadableDatabase().query(TABLE, new String[]{"_data"}, "album_id=? AND media_type=?",
                new String[]{albumId, String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO)}, null, null, null)) {
            while (c.moveToNext()) {
                byte[] picture = run(org.bytedeco.ffmpeg.ffmpeg.class, Arrays.asList("-i", c.getString(0),
                        "-map", "0:disp:attached_pic", "-c", "copy", "-f", "image2pipe", "-"));
                if (picture.length == 0) continue;
                try {
                    File art = File.createTempFile("albumart", null);
                    Files.write(art.toPath(), picture);
                    ParcelFileDescriptor pfd = ParcelFileDescriptor.open(art, ParcelFileDescriptor.MODE_READ_ONLY);
                    art.delete();
                    return pfd;
                } catch (IOException e) {
                    throw new FileNotFoundException(e.getMessage());
                }
            }
        }
        throw new FileNotFoundException("No album art for album " + albumId);
    }

    /** MediaStore.createDeleteRequest/createWriteRequest/createTrashRequest/createFavoriteRequest. */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (method == null || !method.startsWith("create_") || !method.endsWith("_request") || extras == null) {
            return super.call(method, arg, extras);
        }
        ClipData clip = extras.getParcelable("clip_data");
        List<Uri> uris = new ArrayList<>();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        }
        requests.add(uris);
        int code = requests.size() - 1;
        Intent intent = new Intent(ACTION_CONFIRM).putExtra("method", method).putExtra("request", code);
        intent.setClipData(clip);
        Bundle result = new Bundle();
        result.putParcelable("result", PendingIntent.getActivity(getContext(), code, intent, PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    private void notifyChange(Uri uri) {
        if (getContext() != null) getContext().getContentResolver().notifyChange(uri, null);
    }

    /**
     * The scanner's part: drops rows whose file is gone and indexes the existing media files the app
     * asked MediaScannerConnection to scan (Robolectric records them) that have no row yet.
     */
    private boolean isAppSpecific(File f) {
        if (getContext() == null) return false;
        String path = f.getAbsolutePath();
        File ext = getContext().getExternalFilesDir(null);
        File internal = getContext().getFilesDir();
        return (ext != null && path.startsWith(ext.getAbsolutePath() + File.separator))
                || (internal != null && path.startsWith(internal.getAbsolutePath() + File.separator));
    }

    private synchronized void scan() {
        SQLiteDatabase db = helper.getWritableDatabase();
        List<String> gone = new ArrayList<>();
        try (Cursor c = db.query(TABLE, new String[]{"_id", "_data"}, "is_pending=0 AND _data IS NOT NULL", null, null, null, null)) {
            while (c.moveToNext()) if (!new File(c.getString(1)).exists()) gone.add(c.getString(0));
        }
        for (String id : gone) db.delete(TABLE, "_id=?", new String[]{id});
        Set<String> scanned;
        try {
            Class<?> shadow = Class.forName("org.robolectric.shadows.ShadowMediaScannerConnection");
            @SuppressWarnings("unchecked")
            Set<String> paths = (Set<String>) shadow.getMethod("getSavedPaths").invoke(null);
            scanned = paths;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return;
        }
        for (String path : new ArrayList<>(scanned)) {
            File f = new File(path);
            if (!f.isFile() || mediaType(mimeOf(f.getName())) == 0) continue;
            // App-specific storage (getExternalFilesDir, getFilesDir) is never indexed by the scanner.
            if (isAppSpecific(f)) continue;
            try (Cursor c = db.query(TABLE, new String[]{"_id"}, "_data=?", new String[]{f.getAbsolutePath()}, null, null, null)) {
                if (c.moveToFirst()) continue;
            }
            ContentValues v = scanned(f, new ContentValues());
            v.put("_data", f.getAbsolutePath());
            v.put("date_added", f.lastModified() / 1000L);
            insert(MediaStore.Files.getContentUri("external"), v);
        }
    }

    /** The standard top folders, which Environment.getExternalStoragePublicDirectory places. */
    private static final String[] STANDARD_DIRS = {Environment.DIRECTORY_MUSIC, Environment.DIRECTORY_PODCASTS,
            Environment.DIRECTORY_RINGTONES, Environment.DIRECTORY_ALARMS, Environment.DIRECTORY_NOTIFICATIONS,
            Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_MOVIES, Environment.DIRECTORY_DOWNLOADS,
            Environment.DIRECTORY_DCIM, Environment.DIRECTORY_DOCUMENTS, Environment.DIRECTORY_AUDIOBOOKS,
            Environment.DIRECTORY_RECORDINGS};

    /**
     * The folder of a relative_path. On a device a standard top folder (Music/, Movies/, DCIM/...)
     * is the same as getExternalStoragePublicDirectory(it); the host's Robolectric keeps those apart
     * from getExternalStorageDirectory(), so such a path resolves through the public directory.
     */
    static File dirOf(String rel) {
        String clean = rel.startsWith("/") ? rel.substring(1) : rel;
        int slash = clean.indexOf('/');
        String top = slash < 0 ? clean : clean.substring(0, slash);
        for (String std : STANDARD_DIRS) {
            if (std.equals(top)) {
                String rest = slash < 0 ? "" : clean.substring(slash + 1);
                File pub = Environment.getExternalStoragePublicDirectory(std);
                return rest.isEmpty() ? pub : new File(pub, rest);
            }
        }
        return new File(Environment.getExternalStorageDirectory(), rel);
    }

    /** _data and the columns that follow from it: name, title, folder, relative path, size. */
    private static void putPathColumns(ContentValues v, File file, boolean keepGiven) {
        v.put("_data", file.getAbsolutePath());
        if (!keepGiven || !v.containsKey("_display_name")) v.put("_display_name", file.getName());
        if (!keepGiven || !v.containsKey("title")) v.put("title", baseName(file.getName()));
        File parent = file.getParentFile();
        if (parent != null) {
            v.put("bucket_display_name", parent.getName());
            v.put("bucket_id", parent.getAbsolutePath().toLowerCase(Locale.ROOT).hashCode());
            String root = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
            String dir = parent.getAbsolutePath() + "/";
            String rel = dir.startsWith(root) ? dir.substring(root.length()) : dir;
            for (String top : STANDARD_DIRS) {
                String pub = Environment.getExternalStoragePublicDirectory(top).getAbsolutePath() + "/";
                if (dir.startsWith(pub)) rel = top + "/" + dir.substring(pub.length());
            }
            v.put("relative_path", rel);
        }
        if (file.exists() && (!keepGiven || !v.containsKey("_size"))) v.put("_size", file.length());
    }

    /** title_key: the provider's sort key of the title (here the lower-cased title). */
    private static void putTitleKey(ContentValues v) {
        String title = v.getAsString("title");
        v.put("title_key", title == null ? null : title.toLowerCase(Locale.ROOT));
    }

    private static String baseName(String name) {
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    static String mimeOf(String name) {
        int dot = name.lastIndexOf('.');
        String mime = dot >= 0 ? MIME.get(name.substring(dot + 1).toLowerCase(Locale.ROOT)) : null;
        return mime != null ? mime : "application/octet-stream";
    }

    static int mediaType(String mime) {
        if (mime == null) return 0;
        if (mime.startsWith("video/")) return MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
        if (mime.startsWith("audio/")) return MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO;
        if (mime.startsWith("image/")) return MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
        return 0;
    }
}
