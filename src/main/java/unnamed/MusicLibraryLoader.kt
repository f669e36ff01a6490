/*
 * Loads music rows from MediaStore into library.songs and, when any exist, derives the filtered
 * list, the artist, album and folder groupings and the per-artist album lists, then reconciles the
 * stored queue, favorites and restore songs with the fresh ids. The steps share state through
 * library fields: dedupe writes filteredSongs, removeBlocked narrows it, and the groupings and
 * buildAlbums read what came before, so their order matters. The song list is finally posted to
 * musicLiveData under library.mainHandler.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.os.Build
import android.provider.MediaStore
import com.fenlavex.player.audioplayer.model.Album
import com.fenlavex.player.audioplayer.model.Music
import com.squareup.moshi.Moshi
import com.strstudioapps.player.stplayer.R
import kotlinx.coroutines.withContext
import java.io.File

class MusicLibraryLoader(private val library: MusicViewModel, private val caseId: Int) {

    /**
     * caseId 0 loads on the caller's coroutine context; any other value switches to
     * library.settings first.
     */
    suspend fun run() {
        when (caseId) {
            0 -> loadLibrary()
            else -> withContext(library.settings) { loadLibrary() }
        }
    }

    private suspend fun loadLibrary() {
        val context = library.context
        // A null result means the query threw, so the previous songs list is kept; an empty list
        // does replace it.
        readSongs(context)?.let { library.songs = it }
        // With no songs, filteredSongs, the maps and the persisted lists are left as they were.
        if (library.songs.isNotEmpty()) applyFilters(context)
        // The LiveData value is set inside the mainHandler context, not on the loading context.
        withContext(library.mainHandler) { library.musicLiveData.value = library.songs }
    }

    private fun readSongs(context: Context): ArrayList<Music>? {
        return try {
            // From Q on, the folder name comes straight from bucket_display_name; below Q, _data
            // holds the full file path and readRows reduces it to the parent folder name.
            val pathColumn = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) "bucket_display_name" else "_data"
            val projection = arrayOf("artist", "year", "track", "title", "_display_name",
                "duration", "album", "album_id", pathColumn, "_id", "date_modified")
            // Only rows with is_music = 1 are read, ordered by title_key. A null cursor yields an
            // empty list, use closes the cursor, and any exception yields null.
            context.contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection,
                "is_music = 1", null, "title_key")?.use { readRows(context, it, pathColumn) } ?: arrayListOf<Music>()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun readRows(context: Context, cursor: Cursor, pathColumn: String): ArrayList<Music> {
        val result = arrayListOf<Music>()
        // Each index is resolved once before the loop; a missing column makes
        // getColumnIndexOrThrow throw, which readSongs catches.
        val artistIdx = cursor.getColumnIndexOrThrow("artist")
        val yearIdx = cursor.getColumnIndexOrThrow("year")
        val trackIdx = cursor.getColumnIndexOrThrow("track")
        val titleIdx = cursor.getColumnIndexOrThrow("title")
        val displayIdx = cursor.getColumnIndexOrThrow("_display_name")
        val durationIdx = cursor.getColumnIndexOrThrow("duration")
        val albumIdx = cursor.getColumnIndexOrThrow("album")
        val albumIdIdx = cursor.getColumnIndexOrThrow("album_id")
        val pathIdx = cursor.getColumnIndexOrThrow(pathColumn)
        val idIdx = cursor.getColumnIndexOrThrow("_id")
        val dateIdx = cursor.getColumnIndexOrThrow("date_modified")
        while (cursor.moveToNext()) {
            val id = cursor.getLong(idIdx)
            val artist = cursor.getString(artistIdx)
            val year = cursor.getInt(yearIdx)
            val track = cursor.getInt(trackIdx)
            val title = cursor.getString(titleIdx)
            val display = cursor.getString(displayIdx)
            val duration = cursor.getLong(durationIdx)
            val album = cursor.getString(albumIdx)
            val albumId = cursor.getLong(albumIdIdx)
            var relativePath = cursor.getString(pathIdx)
            val dateModified = cursor.getInt(dateIdx)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (relativePath == null) relativePath = context.getString(R.string.slash)
            } else {
                // For a path like /storage/emulated/0/Music/Rock/a.mp3 this gives "Rock"; a file
                // directly under /storage/emulated/0/ gives "0", which the next line replaces.
                relativePath = File(relativePath).parentFile?.name
                if (relativePath == null || relativePath == "0") relativePath = context.getString(R.string.slash)
            }
            result.add(Music(artist, year, track, title, display, duration, album, albumId,
                relativePath, id, "1", 0, dateModified))
        }
        return result
    }

    private fun applyFilters(context: Context) {
        // dedupe builds filteredSongs from songs, then removeBlocked narrows it further.
        dedupe()
        removeBlocked()
        val songs = library.filteredSongs
        if (songs != null) {
            val unblocked = arrayListOf<Music>()
            for (music in songs) {
                if (SettingsStore.getInstance().stringsFilter?.let { it.contains(music.artist) }!!.not()) {
                    unblocked.add(music)
                }
            }
            // linkedMapOf keeps keys in the order each first appears, which follows the title_key
            // sort of the query.
            library.artistMap = songs.groupByTo(linkedMapOf()) { it.artist }
            library.albumMap = songs.groupByTo(linkedMapOf()) { it.album }
            // readRows never leaves relativePath null, since null and "0" are replaced by the
            // slash string.
            library.pathMap = songs.groupByTo(linkedMapOf()) { it.relativePath!! }
        }
        // This runs even when filteredSongs is null and reuses whatever artistMap is already
        // present.
        buildAlbums(context)
        if (songs != null) {
            persistQueue(songs)
            persistFavorites(songs)
            restoreSongPosition()
        }
    }

    private fun dedupe() {
        // Only the first song with a given key is kept. Two rows that differ only in folder or _id
        // count as duplicates.
        val seen = hashSetOf<Pair<*, *>>()
        val result = arrayListOf<Music>()
        for (music in library.songs) {
            // key: artist, year, track, title, duration and album
            if (seen.add(Pair(Pair(Pair(Pair(Pair(
                    music.artist, music.year), music.track), music.title), music.duration), music.album))) result.add(music)
        }
        library.filteredSongs = ArrayList(result)
    }

    private fun removeBlocked() {
        // With no filter stored, the deduplicated list is kept as it is.
        val blocked = SettingsStore.getInstance().stringsFilter ?: return
        val songs = library.filteredSongs
        library.filteredSongs = if (songs != null) {
            val result = arrayListOf<Music>()
            for (music in songs) {
                // A song is dropped when the filter contains its artist, its album or its folder.
                // Here `and` evaluates all three checks.
                if (!blocked.contains(music.artist) and
                    !blocked.contains(music.album) and
                    !blocked.contains(music.relativePath)) {
                    result.add(music)
                }
            }
            ArrayList(result)
        } else {
            null
        }
    }

    private fun buildAlbums(context: Context) {
        val resources = context.resources
        // Null artist keys are skipped, and nothing is stored when albumsByArtist is null.
        library.artistMap?.keys?.forEach { artist ->
            if (artist == null) return@forEach
            val songs = library.artistMap?.getValue(artist)
            val albumMap = library.albumsByArtist ?: return@forEach
            val albums = arrayListOf<Album>()
            if (songs == null) {
                albumMap[artist] = albums
                return@forEach
            }
            // If building an album throws, the albums built so far are still sorted and stored.
            try {
                val byAlbum = songs.groupByTo(linkedMapOf()) { it.album }
                for (name in byAlbum.keys) {
                    val tracks = byAlbum.getValue(name).toMutableList()
                    if (tracks.size > 1)
                        tracks.sortWith(FileComparator(24) as Comparator<Music>)
                    // The year shown is taken from the first track after sorting, and 0 becomes
                    // the unknown_year text.
                    val year = tracks.first().year
                    val yearText = if (year == 0) resources.getString(R.string.unknown_year) else year.toString()
                    var duration = 0L
                    // Album duration is the sum of its tracks; for example, 180000 and 240000 give
                    // 420000.
                    for (track in tracks) duration += track.duration
                    albums.add(Album(name, yearText, tracks, duration))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (albums.size > 1)
                albums.sortWith(FileComparator(25) as Comparator<Album>)
            albumMap[artist] = albums
        }
    }

    /**
     * The parameter library is the filtered list and shadows the field, so this.library refers to
     * the view model. Each queued song takes its albumId and id from findMatch, or null when no
     * match is found. A song is kept only if the list contains it with startFrom reset to 0.
     */
    private fun persistQueue(library: List<Music>) {
        val settings = SettingsStore.getInstance()
        settings.queueSongs?.let { songs ->
            val rebuilt = songs.map { song ->
                val match = this.library.findMatch(song)
                song.copy(albumId = match?.albumId, id = match?.id)
            }.filterTo(arrayListOf()) { library.contains(it.copy(startFrom = 0)) }
            settings.saveQueueSongs(rebuilt)
        }
    }

    private fun persistFavorites(library: List<Music>) {
        val settings = SettingsStore.getInstance()
        settings.favoriteSongs?.let { songs ->
            val rebuilt = songs.map { song ->
                val match = this.library.findMatch(song)
                song.copy(albumId = match?.albumId, id = match?.id)
            }.filterTo(arrayListOf()) { library.contains(it.copy(startFrom = 0)) }
            // Favorites are written under "favorite_songs_pref", using settings.quaternary as the
            // list type.
            settings.saveList("favorite_songs_pref", rebuilt, settings.quaternary as java.lang.reflect.Type)
        }
    }

    private fun restoreSongPosition() {
        val settings = SettingsStore.getInstance()
        // A stored "is_queue_pref" song is rewritten with the current ids, or replaced by
        // defaultSong when it has no match.
        if (settings.loadObject(Music::class.java, "is_queue_pref") != null) {
            val current = settings.loadObject(Music::class.java, "is_queue_pref")
            if (current != null) {
                val match = library.findMatch(current)
                save("is_queue_pref",
                    if (match != null) current.copy(albumId = match.albumId, id = match.id) else library.defaultSong())
            }
        }
        // When no restore song is stored, the default song is saved and nothing else is done.
        if (settings.toRestoreSong == null) {
            save("to_restore_song_pref", library.defaultSong())
            return
        }
        val restore = settings.toRestoreSong ?: return
        val match = library.findMatch(restore)
        val song = if (match != null) {
            restore.copy(albumId = match.albumId, id = match.id)
        } else {
            // When there is no match but a queue exists, the first queued song is saved only if
            // "is_queue_pref" exists and the queue is non-empty. In every case the method then
            // returns without a further save.
            val queue = settings.queueSongs
            if (queue != null) {
                // without a match, fall back to the first queued song
                if (settings.loadObject(Music::class.java, "is_queue_pref") != null && queue.isNotEmpty()) {
                    save("to_restore_song_pref", queue[0])
                }
                return
            }
            library.defaultSong()
        }
        save("to_restore_song_pref", song)
    }

    private fun save(key: String, value: Music) {
        val settings = SettingsStore.getInstance()
        // The song is serialized to JSON with a Moshi adapter for Music and stored as a string;
        // apply writes it asynchronously.
        val json = (settings.secondary as Moshi).adapter(Music::class.java).toJson(value)
        (settings.primary as SharedPreferences?)!!.edit().putString(key, json).apply()
    }
}
