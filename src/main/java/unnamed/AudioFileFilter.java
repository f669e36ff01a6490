/*
 * Accepts regular files whose extension, lower-cased in the root locale, is in the audio list for
 * kind 5 or the video list for any other kind; directories are refused.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;
import java.util.Locale;

/** Files of the converters' history folders: kind 5 audio files (MP3 converter), 6 video files. */
public final class AudioFileFilter implements FileFilter {
    private static final String[] AUDIO = {"mp3", "m4a", "aac", "wav", "ogg", "flac"};
    private static final String[] VIDEO = {"mp4", "mkv", "webm", "avi", "mov", "3gp"};
    public final int kind;

    public AudioFileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File file) {
        if (!file.isFile()) {
            return false;
        }
        String name = file.getName();
        // Only the text after the last dot counts, so "Song.Live.MP3" gives "mp3"; a name with no
        // dot is compared whole.
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        for (String candidate : this.kind == 5 ? AUDIO : VIDEO) {
            if (candidate.equals(ext)) {
                return true;
            }
        }
        return false;
    }
}
