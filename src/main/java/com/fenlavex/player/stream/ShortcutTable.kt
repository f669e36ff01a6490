/*
 * Holds one shortcut entry: a logo resource id, a title and a URL.
 */
package com.fenlavex.player.stream

data class ShortcutTable(
    var imgLogo: Int,
    var strTitle: String,
    var strURL: String
)
