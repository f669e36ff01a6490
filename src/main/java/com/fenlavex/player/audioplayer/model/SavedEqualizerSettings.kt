package com.fenlavex.player.audioplayer.model

import com.squareup.moshi.JsonClass

/** Equalizer state kept in the prefs: switch, preset, band levels, bass boost and virtualizer. */
@JsonClass(generateAdapter = true)
data class SavedEqualizerSettings(
    val enabled: Boolean,
    val preset: Int,
    val bandsSettings: List<Short>?,
    val bassBoost: Short,
    val virtualizer: Short
)
