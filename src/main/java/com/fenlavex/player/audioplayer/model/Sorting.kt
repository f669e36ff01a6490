package com.fenlavex.player.audioplayer.model

import com.squareup.moshi.JsonClass

/** The sort mode saved for one details list (an album or folder, opened from [launchedBy]). */
@JsonClass(generateAdapter = true)
data class Sorting(
    val albumOrFolder: String?,
    val launchedBy: String,
    val songVisualization: String?,
    val sorting: Int
)
