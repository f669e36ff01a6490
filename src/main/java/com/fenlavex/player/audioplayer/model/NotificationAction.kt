package com.fenlavex.player.audioplayer.model

import com.squareup.moshi.JsonClass

/** The two configurable buttons of the playback notification (action names such as "REPEAT_GO"). */
@JsonClass(generateAdapter = true)
data class NotificationAction(
    val first: String,
    val second: String
)
