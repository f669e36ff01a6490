/*
 * Strips the query and fragment from a URL, lower-cases what remains and tests its ending against
 * a fixed list of video and streaming-manifest extensions.
 */
package unnamed;

import java.util.Locale;

/** Tells media links apart by the file extension of their path (query and fragment ignored). */
public final class UrlChecker {
    private static final String[] VIDEO_EXTENSIONS = {
            ".mp4", ".mkv", ".webm", ".mov", ".avi", ".3gp", ".m4v", ".flv", ".ts", ".m3u8", ".mpd"};

    private UrlChecker() {
    }

    public static boolean isVideo(String url) {
        if (url == null) {
            return false;
        }
        String path = url;
        // The query is cut before the fragment, so a path ending in ".MP4?t=1#s" becomes one
        // ending in ".mp4" and matches.
        int cut = path.indexOf('?');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        cut = path.indexOf('#');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        // Locale.ROOT keeps lower-casing independent of the device language.
        path = path.toLowerCase(Locale.ROOT);
        for (String extension : VIDEO_EXTENSIONS) {
            if (path.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }
}
