/*
 * Static helpers for the vault's storage. Names carry a one-letter FileType tag; typeOf, typeTag,
 * detectMediaType, detectType and bareName convert between mime types, tags and bare names. The
 * Uri helpers wrap file and document Uris as DocumentFiles and pull out names and paths. listFiles
 * ties these together: it pairs each main file with its companions by bare name, can keep only
 * files the held password decrypts, sorts the files by date and puts name-sorted folders first.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import androidx.documentfile.provider.DocumentFile;

import com.fenlavex.player.vault.exception.InvalidPasswordException;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * The vault's file helpers: the names of encrypted files (section 0 of the vault notes), the
 * folder scanner that turns a folder's files into GalleryItems, and copy/delete of documents.
 *
 * Names: {@code <name>-i.stplayer} image, {@code -g} gif, {@code -v} video, {@code -a} audio,
 * {@code -x} text, with companions {@code <name>-t.stplayer} (encrypted thumbnail) and
 * {@code <name>-n.stplayer} (encrypted note). Version 1 files use prefixes:
 * {@code .stplayer.<tag>.1-<name>}, {@code .stplayer.t.1-<name>}, {@code .stplayer.n.1-<name>}.
 */
public final class VaultFiles {
    public static final String EXT = ".stplayer";

    private VaultFiles() {
    }

    /** FileType of a mime type: 1 image, 2 gif, 3 video, 4 text, 5 audio, 0 anything else. */
    public static int typeOf(String mimeType) {
        if (mimeType == null) {
            return 0;
        }
        // image/gif is tested before the image/ prefix; otherwise a GIF would be typed 1.
        if (mimeType.equals("image/gif")) {
            return 2;
        }
        if (mimeType.startsWith("image/")) {
            return 1;
        }
        if (mimeType.startsWith("video/")) {
            return 3;
        }
        if (mimeType.startsWith("text/")) {
            return 4;
        }
        if (mimeType.startsWith("audio/")) {
            return 5;
        }
        return 0;
    }

    /** The pager view type of a FileType: the type itself, folders (and unknown types) 6. */
    public static int viewType(int type) {
        // For example 3 (video) stays 3, while 0 or 7 become 6.
        return type >= 1 && type <= 5 ? type : 6;
    }

    /**
     * Identity mapping: a FileType is its own category.
     */
    public static int typeCategory(int type) {
        return type;
    }

    /** 10 for audio, else the FileType. */
    public static int mediaKind(int type) {
        return type == 5 ? 10 : type;
    }

    /** The tag a file of this FileType carries in its name. */
    public static String typeTag(int type) {
        switch (type) {
            case 2:
                return "-g" + EXT;
            case 3:
                return "-v" + EXT;
            case 4:
                return "-x" + EXT;
            case 5:
                return "-a" + EXT;
            default:
                // Image and every unknown type, 0 included, get -i, so a file named for type 0
                // later reads back as 1.
                return "-i" + EXT;
        }
    }

    public static String affixFor(int type) {
        return typeTag(type);
    }

    private static int typeOfTag(char tag) {
        switch (tag) {
            case 'i':
                return 1;
            case 'g':
                return 2;
            case 'v':
                return 3;
            case 'x':
                return 4;
            case 'a':
                return 5;
            default:
                return 0;
        }
    }

    /** The FileType a vault file's name tells. */
    public static int detectMediaType(Uri uri, boolean unused) {
        String name = getDisplayName(uri, false);
        if (name == null) {
            return 0;
        }
        // Version 2 shape: the character two places before EXT must be a dash and the next one is
        // the tag, so "abc-v" plus EXT gives 'v', hence 3. The length test requires at least one
        // character before the dash.
        if (name.endsWith(EXT) && name.length() > EXT.length() + 2 && name.charAt(name.length() - EXT.length() - 2) == '-') {
            // The companion tags t and n are not in typeOfTag, so thumbnail and note files read as
            // 0 here.
            return typeOfTag(name.charAt(name.length() - EXT.length() - 1));
        }
        // Version 1 shape: the tag sits right after EXT and its dot, so EXT + ".v.1-abc" gives
        // 'v'.
        if (name.startsWith(EXT + ".") && name.length() > EXT.length() + 2) {
            return typeOfTag(name.charAt(EXT.length() + 1));
        }
        return 0;
    }

    public static String newName() {
        return UUID.randomUUID().toString();
    }

    public static String randomName() {
        return newName();
    }

    /** A vault file's name without its tag: "abc-v.stplayer" and ".stplayer.v.1-abc" give "abc". */
    public static String bareName(String fileName) {
        if (fileName == null) {
            // A null name yields a fresh random UUID rather than null.
            return newName();
        }
        if (fileName.startsWith(EXT + ".")) {
            // Keeps everything after the first "1-". EXT and its dot contain no "1-", so EXT +
            // ".v.1-abc" gives "abc"; with no "1-" the name comes back whole.
            int dash = fileName.indexOf("1-");
            return dash >= 0 ? fileName.substring(dash + 2) : fileName;
        }
        if (fileName.endsWith(EXT) && fileName.length() > EXT.length() + 2 && fileName.charAt(fileName.length() - EXT.length() - 2) == '-') {
            // Drops the last EXT.length() + 2 characters (dash, tag and extension), so "abc-v"
            // plus EXT gives "abc". Names of neither shape return unchanged.
            return fileName.substring(0, fileName.length() - EXT.length() - 2);
        }
        return fileName;
    }

    /** A folder as a document: a tree Uri, or (a file Uri) a plain folder. */
    public static DocumentFile fromTreeUri(Context context, Uri uri) {
        // file: Uris skip the document provider and wrap the path directly, so plain folders
        // behave like granted trees.
        if ("file".equals(uri.getScheme())) {
            return DocumentFile.fromFile(new File(uri.getPath()));
        }
        return DocumentFile.fromTreeUri(context, uri);
    }

    public static DocumentFile fromSingleUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return DocumentFile.fromFile(new File(uri.getPath()));
        }
        return DocumentFile.fromSingleUri(context, uri);
    }

    /** The name of a document: the last segment after any "primary:"-style volume prefix and path. */
    public static String getDisplayName(Uri uri, boolean unused) {
        if (uri == null) {
            return null;
        }
        String segment = uri.getLastPathSegment();
        if (segment == null) {
            return null;
        }
        // Document ids look like volume:path. Cutting at the last colon leaves the path, and
        // File.getName keeps its final segment; for example "primary:DCIM/Vault/a-i" plus EXT
        // gives "a-i" plus EXT.
        int colon = segment.lastIndexOf(':');
        if (colon >= 0) {
            segment = segment.substring(colon + 1);
        }
        return new File(segment).getName();
    }

    /** A folder's path as the user knows it: "primary:DCIM/Vault" gives "DCIM/Vault". */
    public static String formatPath(Uri uri, boolean unused) {
        if (uri == null) {
            return "";
        }
        // file: Uris show their full path.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String segment = uri.getLastPathSegment();
        if (segment == null) {
            return uri.toString();
        }
        // Unlike getDisplayName, this cuts at the first colon and keeps the whole remaining path.
        int colon = segment.indexOf(':');
        return colon >= 0 ? segment.substring(colon + 1) : segment;
    }

    public static String getDisplayPath(Uri uri) {
        return formatPath(uri, false);
    }

    /** A vault folder as a list row. */
    public static GalleryItem toItem(Uri folder) {
        return new GalleryItem(folder);
    }

    public static GalleryItem fromUri(Uri folder) {
        return new GalleryItem(folder);
    }

    /** The shared-in Uris the vault can read (content or file Uris). */
    public static ArrayList<Uri> filterUris(Context context, List<Uri> uris) {
        ArrayList<Uri> result = new ArrayList<>(uris.size());
        for (Uri uri : uris) {
            // Only content and file schemes pass; null entries and other schemes are dropped, and
            // the input order is kept.
            if (uri != null && (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) || ContentResolver.SCHEME_FILE.equals(uri.getScheme()))) {
                result.add(uri);
            }
        }
        return result;
    }

    public static boolean copyFile(Context context, Uri from, Uri to) {
        if (from == null || to == null) {
            return false;
        }
        ContentResolver resolver = context.getContentResolver();
        // try-with-resources closes whichever streams were opened. A null stream or any exception
        // yields false.
        try (InputStream in = resolver.openInputStream(from); OutputStream out = resolver.openOutputStream(to)) {
            if (in == null || out == null) {
                return false;
            }
            // Copies 32 KiB at a time until read returns -1. Bytes are written as they arrive, so
            // a failure midway leaves a partial target and returns false.
            byte[] buffer = new byte[32768];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            Log.e("FileStuff", "copyFile: " + from + " -> " + to, e);
            return false;
        }
    }

    public static boolean copyUri(Context context, Uri from, Uri to) {
        return copyFile(context, from, to);
    }

    /** Deletes a document (null does nothing). */
    public static boolean deleteUri(Context context, Uri uri) {
        if (uri == null) {
            return false;
        }
        try {
            DocumentFile file = fromSingleUri(context, uri);
            // A null DocumentFile and a refused delete both give false.
            return file != null && file.delete();
        } catch (Exception e) {
            Log.e("FileStuff", "deleteUri: " + uri, e);
            return false;
        }
    }

    /** Decrypts a vault image or thumbnail file into a bitmap; null when it cannot be read. */
    public static Bitmap loadThumbnail(int version, Context context, Uri uri, char[] password) {
        // A missing uri or password returns null before any stream is opened.
        if (uri == null || password == null) {
            return null;
        }
        CipherStreams streams = null;
        try {
            streams = NavigationUtils.decryptStream(context.getContentResolver().openInputStream(uri), password, false, version);
            // The bitmap is decoded straight from the decrypted stream in streams.input; a null
            // result from decryptStream, or undecodable data, gives null.
            return streams == null ? null : BitmapFactory.decodeStream((InputStream) streams.input);
        } catch (Exception e) {
            Log.e("FileStuff", "loadThumbnail: " + uri + ": " + e);
            return null;
        } finally {
            // Runs on every path; closeQuietly ignores null and swallows close errors.
            closeQuietly(streams);
        }
    }

    public static void closeQuietly(CipherStreams streams) {
        if (streams != null) {
            try {
                streams.close();
            } catch (Exception ignored) {
                // the streams are given up either way
            }
        }
    }

    /** The files of one vault folder (the folder scanner). */
    public static ArrayList<GalleryItem> listItems(Context context, Uri folder, boolean withFolders) {
        return listFiles(context, folder, withFolders);
    }

    /**
     * Scans a vault folder: each encrypted file becomes a GalleryItem with its thumbnail and note
     * companions; sub-folders become folder items when withFolders is set. With the setting
     * "encryption_display_decryptable_only" (on by default) only files the open vault's password
     * decrypts are listed; their original names are read at the same time.
     */
    public static ArrayList<GalleryItem> listFiles(Context context, Uri folder, boolean withFolders) {
        ArrayList<GalleryItem> result = new ArrayList<>();
        // A missing or non-folder Uri yields an empty list, not an error.
        DocumentFile dir = fromTreeUri(context, folder);
        if (dir == null || !dir.isDirectory()) {
            return result;
        }
        boolean decryptableOnly = PreferenceStore.get(context).getPrefs().getBoolean("encryption_display_decryptable_only", true);
        // The password held by DelegateHolder; null here means no password is held.
        char[] password = (char[]) DelegateHolder.obtain().delegate;
        // Companions are keyed by bare name, so the second pass can attach them to their main file
        // in whatever order the folder lists them.
        HashMap<String, Uri> thumbnails = new HashMap<>();
        HashMap<String, Uri> notes = new HashMap<>();
        ArrayList<DocumentFile> mains = new ArrayList<>();
        ArrayList<GalleryItem> folders = new ArrayList<>();
        for (DocumentFile file : dir.listFiles()) {
            String name = file.getName();
            if (name == null) {
                continue;
            }
            if (file.isDirectory()) {
                // Folders whose names start with a dot are skipped, and no folders are collected
                // when withFolders is false.
                if (withFolders && !name.startsWith(".")) {
                    GalleryItem item = new GalleryItem(file.getUri());
                    item.name = name;
                    item.date = file.lastModified();
                    folders.add(item);
                }
                continue;
            }
            // Companions are tested before main files because their names also end in EXT; "abc-t"
            // plus EXT is stored under "abc".
            if (name.endsWith("-t" + EXT)) {
                thumbnails.put(name.substring(0, name.length() - EXT.length() - 2), file.getUri());
            } else if (name.startsWith(EXT + ".t.1-")) {
                thumbnails.put(bareName(name), file.getUri());
            } else if (name.endsWith("-n" + EXT)) {
                notes.put(name.substring(0, name.length() - EXT.length() - 2), file.getUri());
            } else if (name.startsWith(EXT + ".n.1-")) {
                notes.put(bareName(name), file.getUri());
            } else if (detectMediaType(file.getUri(), false) != 0 || (name.endsWith(EXT) && detectType(name) != 0)) {
                mains.add(file);
            }
        }
        for (DocumentFile file : mains) {
            String fileName = file.getName();
            GalleryItem item = new GalleryItem();
            item.uri = file.getUri();
            // Names that start with EXT and a dot are version 1, all others version 2. The version
            // selects the format used to decrypt.
            item.version = fileName.startsWith(EXT + ".") ? 1 : 2;
            item.type = detectType(fileName);
            item.name = bareName(fileName);
            item.displayName = fileName;
            item.size = file.length();
            item.date = file.lastModified();
            item.thumbnailUri = thumbnails.get(item.name);
            item.noteFile = notes.get(item.name);
            if (decryptableOnly) {
                // With the filter on and no password, no file can be shown to decrypt, so every
                // file is left out.
                if (password == null) {
                    continue;
                }
                CipherStreams streams = null;
                try {
                    // Opening a decrypting stream also yields the stored original name.
                    // InvalidPasswordException marks a file this password does not open and skips
                    // it; any other error is logged and the file is skipped too.
                    streams = NavigationUtils.decryptStream(context.getContentResolver().openInputStream(item.uri), password, false, item.version);
                    item.originalName = streams == null ? null : (String) streams.originalName;
                    // metadataLoaded is set only here, so with the filter off originalName stays
                    // unread.
                    item.metadataLoaded = true;
                } catch (InvalidPasswordException e) {
                    continue;
                } catch (Exception e) {
                    Log.e("FileStuff", "listFiles: cannot read " + fileName + ": " + e);
                    continue;
                } finally {
                    closeQuietly(streams);
                }
            }
            result.add(item);
        }
        // Files take sort mode 4 before folders are added. Folders are sorted separately by name
        // ignoring case and inserted ahead of the files.
        sort(result, 4);
        // String.valueOf turns a null name into "null", so the comparator never throws.
        Collections.sort(folders, (a, b) -> String.valueOf(a.name).compareToIgnoreCase(String.valueOf(b.name)));
        result.addAll(0, folders);
        return result;
    }

    /**
     * The same parsing as detectMediaType, applied to a plain name instead of a Uri.
     */
    private static int detectType(String name) {
        if (name.endsWith(EXT) && name.length() > EXT.length() + 2 && name.charAt(name.length() - EXT.length() - 2) == '-') {
            return typeOfTag(name.charAt(name.length() - EXT.length() - 1));
        }
        if (name.startsWith(EXT + ".") && name.length() > EXT.length() + 2) {
            return typeOfTag(name.charAt(EXT.length() + 1));
        }
        return 0;
    }

    /**
     * Sorts files by a sort mode of the sort sheet: 0/1 name A-Z/Z-A, 2/3 size big-small/small-big,
     * 4/5 date new-old/old-new, 6/7 length long-short/short-long (the vault keeps no length: size).
     * Folders keep their place before the files.
     */
    @SuppressWarnings("unchecked")
    public static void sort(List<GalleryItem> items, int mode) {
        java.util.Comparator<GalleryItem> comparator;
        // Each pair of modes shares one comparator: mode / 2 picks it and mode % 2 its direction.
        // For example, 5 keeps case 2 ascending, while 4 reverses it.
        switch (mode / 2) {
            case 0:
                // Names are lower-cased with Locale.ROOT before comparing, so case does not change
                // the order; a null name compares as "null".
                comparator = (a, b) -> String.valueOf(a.getFileName()).toLowerCase(Locale.ROOT).compareTo(String.valueOf(b.getFileName()).toLowerCase(Locale.ROOT));
                // 0: A to Z, 1: Z to A
                if (mode % 2 == 1) {
                    comparator = comparator.reversed();
                }
                break;
            case 2:
                comparator = java.util.Comparator.comparingLong(new MediaChunkTimeSelector(0));
                // 4: new to old, 5: old to new
                if (mode % 2 == 0) {
                    comparator = comparator.reversed();
                }
                break;
            // mode / 2 values of 1 and 3 land here with the same selector, as does any other value
            // outside 0 and 2.
            default:
                comparator = java.util.Comparator.comparingLong(new MediaChunkTimeSelector(1));
                // 2/6: big (long) to small (short), 3/7: the reverse
                if (mode % 2 == 0) {
                    comparator = comparator.reversed();
                }
                break;
        }
        final java.util.Comparator<GalleryItem> byMode = comparator;
        Collections.sort(items, (a, b) -> {
            // Folders always come before files and keep their relative order, since folder pairs
            // compare equal and Collections.sort is stable.
            if (a.isDirectory != b.isDirectory) {
                return a.isDirectory ? -1 : 1;
            }
            return a.isDirectory ? 0 : byMode.compare(a, b);
        });
    }
}
