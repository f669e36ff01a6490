/*
 * Holds one stream entry. Every field defaults to an empty string.
 */
package com.fenlavex.player.stream

data class StreamItem(
    val id: String = "",
    val name: String = "",
    val thumbnail: String = "",
    val videoUrl: String = ""
)
