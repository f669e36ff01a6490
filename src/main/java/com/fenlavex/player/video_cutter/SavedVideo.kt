/*
 * Holds one saved video record: its id, file path and timestamp.
 */
package com.fenlavex.player.video_cutter

data class SavedVideo(
    val id: Long = 0,
    val videoPath: String,
    val timestamp: Long
)
