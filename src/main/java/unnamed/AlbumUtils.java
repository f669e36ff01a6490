/*
 * Looks up an album in a map from artist name to album list by title, and returns both the album
 * and its position so a caller can use the index directly.
 */
package unnamed;

import com.fenlavex.player.audioplayer.model.Album;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

/** Finds an artist's album by title. */
public final class AlbumUtils {
    private AlbumUtils() {
    }

    /** The album of the artist named albumName and its index in the artist's albums; (null, -1) when it is not there. */
    public static Pair<Album, Integer> findAlbumPosition(String artist, String albumName, Map<String, List<Album>> albumsByArtist) {
        // A null map and an artist with no entry both fall through to the (null, -1) result.
        List<Album> albums = albumsByArtist != null ? albumsByArtist.get(artist) : null;
        if (albums != null) {
            for (int i = 0; i < albums.size(); i++) {
                Album album = albums.get(i);
                // Matching is exact and case-sensitive, albums with a null title are skipped, the
                // first equal title wins, and a null albumName matches nothing.
                if (album.getTitle() != null && album.getTitle().equals(albumName)) {
                    return new Pair<>(album, i);
                }
            }
        }
        return new Pair<>(null, -1);
    }
}
