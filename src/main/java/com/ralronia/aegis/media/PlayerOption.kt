/*
 * Groups what a player needs for one item: title, duration, aspect ratio, chapters, captions,
 * posters and a player configuration, each with a default.
 */
package com.ralronia.aegis.media

import com.ralronia.aegis.core.config.PlayerConfig
import java.util.ArrayList

data class PlayerOption(
    val title: String? = "",
    val duration: Long? = 0L,
    val aspectRatio: Double? = 0.0,
    val chapters: ArrayList<Chapter> = ArrayList(),
    val captions: ArrayList<Caption> = ArrayList(),
    val posters: ArrayList<Posters> = ArrayList(),
    val playerConfig: PlayerConfig? = PlayerConfig()
)
