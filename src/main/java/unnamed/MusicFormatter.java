/*
 * Static helpers for the music screens. They format clock-style lengths from milliseconds and
 * build album art content uris. They also copy a song tagged with where it was opened, pick a
 * listed name from the settings, and find a saved album or folder sorting.
 */
package unnamed;

import android.content.ContentUris;
import android.net.Uri;

import com.fenlavex.player.audioplayer.model.Music;
import com.fenlavex.player.audioplayer.model.Sorting;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/** Text and uris the music screens show: durations, the album art uri, a song's name, saved sortings. */
public final class MusicFormatter {
    private MusicFormatter() {
    }

    /**
     * A length as minutes and seconds ("03:05"), with hours when it is an hour or more
     * ("1:02:05"); album lengths read "3m 05s" / "1h 02m 05s".
     */
    public static String formatDuration(long ms, boolean isAlbum, boolean isSeekBar) {
        // Hours are not wrapped, while minutes and seconds are taken mod 60. So 185000 ms gives 0
        // h, 3 min, 5 s: "03:05", or "3m 05s" for an album; 3725000 ms gives "1:02:05".
        long hours = TimeUnit.MILLISECONDS.toHours(ms);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(ms) % 60;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(ms) % 60;
        if (isAlbum) {
            return hours > 0
                    ? String.format(Locale.getDefault(), "%dh %02dm %02ds", hours, minutes, seconds)
                    : String.format(Locale.getDefault(), "%dm %02ds", minutes, seconds);
        }
        return hours > 0
                ? String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

    public static String formatTime(int ms, boolean isAlbum, boolean isSeekBar) {
        // The int is widened to long, so the same number of milliseconds gives the same text as
        // formatDuration.
        return formatDuration(ms, isAlbum, isSeekBar);
    }

    /** The media provider's album art of an album. */
    public static Uri albumArtUri(long albumId) {
        return ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId);
    }

    /** The song as opened from the given place (its launchedBy), from the start. */
    public static Music format(Music music, String launchedBy) {
        // Only launchedBy and the value after it are new; every other field comes from the song
        // unchanged.
        return music.copy(music.getArtist(), music.getYear(), music.getTrack(), music.getTitle(), music.getDisplayName(),
                music.getDuration(), music.getAlbum(), music.getAlbumId(), music.getRelativePath(), music.getId(),
                launchedBy, 0, music.getDateAdded());
    }

    /** The name a song is listed under: its file name when the settings say so ("1"), else its title. */
    public static String getDisplayTitle(Music music) {
        // Comparing with "1".equals means a null setting falls back to the title.
        return "1".equals(SettingsStore.getInstance().getSongVisual()) ? music.getDisplayName() : music.getTitle();
    }

    /** The sorting saved for an album or folder opened from the given place, or null. */
    public static Sorting loadSorting(String albumOrFolder, String launchedBy) {
        // The first saved entry whose launchedBy equals the given one and whose album or folder
        // matches wins. Null entries are skipped, and a null albumOrFolder matches only an entry
        // whose own value is null. A null saved list gives null.
        List<Sorting> saved = (List<Sorting>) SettingsStore.getInstance().getDetailsSorting();
        if (saved != null) {
            for (Sorting sorting : saved) {
                if (sorting != null && sorting.getLaunchedBy().equals(launchedBy)
                        && (albumOrFolder == null ? sorting.getAlbumOrFolder() == null : albumOrFolder.equals(sorting.getAlbumOrFolder()))) {
                    return sorting;
                }
            }
        }
        return null;
    }
}
