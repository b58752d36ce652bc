package com.ralronia.aegis.media

import java.io.Serializable

/** A chapter of a video: its title and its start time (as given by the meta). */
data class Chapter(val title: String, val startTime: String) : Serializable
