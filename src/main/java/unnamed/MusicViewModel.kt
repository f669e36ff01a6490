/*
 * Keeps the music library for the music screen's tabs. loadMusic runs a MusicLibraryLoader on a
 * scope tied to the view model, and that loader sets the lists and maps held here. findMatch and
 * defaultSong then read songs and filteredSongs.
 */
package unnamed

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.fenlavex.player.audioplayer.model.Album
import com.fenlavex.player.audioplayer.model.Music
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * The device's music library, shared by the music screen's tabs: the songs read from the media
 * provider, the filtered list, and the groups by artist, folder and album that MusicLibraryLoader
 * builds. musicLiveData gets the songs each time a scan ends.
 */
class MusicViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The application context, so holding it keeps no activity alive.
     */
    @JvmField
    val context: Context = application

    /** Where the scan runs. */
    @JvmField
    val settings: CoroutineContext = Dispatchers.IO

    /** Where the scan's result is posted. */
    @JvmField
    val mainHandler: CoroutineContext = Dispatchers.Main

    @JvmField
    var songs: ArrayList<Music> = arrayListOf()

    /** The songs without duplicates and without the blocked artists, albums and folders. */
    @JvmField
    var filteredSongs: ArrayList<Music>? = null

    @JvmField
    var artistMap: LinkedHashMap<String?, MutableList<Music>>? = null

    @JvmField
    var albumMap: LinkedHashMap<String?, MutableList<Music>>? = null

    @JvmField
    var pathMap: LinkedHashMap<String, MutableList<Music>>? = null

    /**
     * Starts as an empty map, while the other groupings stay null until something sets them.
     */
    @JvmField
    var albumsByArtist: LinkedHashMap<String, List<Album>>? = linkedMapOf()

    @JvmField
    val musicLiveData = MutableLiveData<List<Music>>()

    /** Lives as long as the view model. */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** Scans the media provider again; the result arrives through musicLiveData. */
    fun loadMusic() {
        // Each call launches a new loader on scope. Its SupervisorJob keeps one failed load from
        // cancelling the scope, so later calls still run.
        scope.launch { MusicLibraryLoader(this@MusicViewModel, 1).run() }
    }

    override fun onCleared() {
        // Cancelling the scope stops any load still running at its next suspension point.
        scope.cancel()
        super.onCleared()
    }

    /**
     * The library's copy of a stored song (its id and album may have changed since it was saved):
     * the song with the same file name in the same folder, or else the same title and artist.
     */
    fun findMatch(music: Music): Music? {
        // Two passes over songs. For example, a stored "a.mp3" in Music/ matches the library song
        // with that file name and folder even if its id changed. Failing that, the first song with
        // equal title and artist wins, else the result is null.
        return songs.firstOrNull { it.displayName == music.displayName && it.relativePath == music.relativePath }
            ?: songs.firstOrNull { it.title == music.title && it.artist == music.artist }
    }

    /** The song to offer when nothing was playing before: a random one of the library. */
    fun defaultSong(): Music {
        // A null or empty filtered list falls back to all songs. random() throws
        // NoSuchElementException when that list is empty too, so the library must hold a song.
        val list = filteredSongs?.takeIf { it.isNotEmpty() } ?: songs
        return list.random()
    }
}
