package com.fenlavex.player.audioplayer.model

import com.squareup.moshi.JsonClass

/**
 * One song of the device's audio library, as the library scan reads it from the media provider.
 * [launchedBy] names where playback started ("0" all songs, "1" artist/folder/album lists...) and
 * [startFrom] the position (ms) to resume from. Stored in the prefs as JSON by [MusicJsonAdapter].
 */
@JsonClass(generateAdapter = true)
data class Music(
    val artist: String?,
    val year: Int,
    val track: Int,
    val title: String?,
    val displayName: String?,
    val duration: Long,
    val album: String?,
    val albumId: Long?,
    val relativePath: String?,
    val id: Long?,
    val launchedBy: String,
    val startFrom: Int,
    val dateAdded: Int
)
