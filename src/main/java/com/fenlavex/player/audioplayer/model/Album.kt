package com.fenlavex.player.audioplayer.model

/** The songs of one album of an artist, with the album's year text and their summed duration. */
data class Album(
    val title: String?,
    val year: String,
    val music: List<Music>?,
    val totalDuration: Long
)
