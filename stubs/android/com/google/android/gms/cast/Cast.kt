// Stand-in for the Google Cast SDK's media types (com.google.android.gms.cast, play-services-cast), which no
// registry here serves: plain value classes describing what would be sent to a Cast receiver.
package com.google.android.gms.cast

import com.google.android.gms.common.images.WebImage
import org.json.JSONObject

class CastDevice(val friendlyName: String?)

class MediaMetadata(val mediaType: Int) {
    private val strings = HashMap<String, String?>()
    val images = ArrayList<WebImage>()

    fun addImage(image: WebImage) { images.add(image) }
    fun putString(key: String, value: String?) { strings[key] = value }
    fun getString(key: String): String? = strings[key]

    companion object {
        const val MEDIA_TYPE_MOVIE = 1
        const val KEY_TITLE = "com.google.android.gms.cast.metadata.TITLE"
        const val KEY_SUBTITLE = "com.google.android.gms.cast.metadata.SUBTITLE"
    }
}

class MediaTrack private constructor(
    val id: Long, val type: Int, val name: String?, val subtype: Int, val contentId: String?, val language: String?
) {
    class Builder(private val id: Long, private val type: Int) {
        private var name: String? = null
        private var subtype = 0
        private var contentId: String? = null
        private var language: String? = null
        fun setName(v: String?) = apply { name = v }
        fun setSubtype(v: Int) = apply { subtype = v }
        fun setContentId(v: String?) = apply { contentId = v }
        fun setLanguage(v: String?) = apply { language = v }
        fun build() = MediaTrack(id, type, name, subtype, contentId, language)
    }

    companion object {
        const val TYPE_TEXT = 1
        const val SUBTYPE_CAPTIONS = 2
    }
}

class MediaInfo private constructor(
    val contentId: String, val streamType: Int, val contentType: String?, val mediaTracks: List<MediaTrack>?,
    val metadata: MediaMetadata?, val customData: JSONObject?
) {
    class Builder(private val contentId: String) {
        private var streamType = STREAM_TYPE_BUFFERED
        private var contentType: String? = null
        private var tracks: List<MediaTrack>? = null
        private var metadata: MediaMetadata? = null
        private var customData: JSONObject? = null
        fun setStreamType(v: Int) = apply { streamType = v }
        fun setContentType(v: String?) = apply { contentType = v }
        fun setMediaTracks(v: List<MediaTrack>?) = apply { tracks = v }
        fun setMetadata(v: MediaMetadata?) = apply { metadata = v }
        fun setCustomData(v: JSONObject?) = apply { customData = v }
        fun build() = MediaInfo(contentId, streamType, contentType, tracks, metadata, customData)
    }

    companion object {
        const val STREAM_TYPE_BUFFERED = 1
    }
}

class MediaLoadRequestData private constructor(
    val mediaInfo: MediaInfo?, val activeTrackIds: LongArray?, val currentTime: Long, val autoplay: Boolean?
) {
    class Builder {
        private var mediaInfo: MediaInfo? = null
        private var activeTrackIds: LongArray? = null
        private var currentTime = 0L
        private var autoplay: Boolean? = true
        fun setMediaInfo(v: MediaInfo?) = apply { mediaInfo = v }
        fun setActiveTrackIds(v: LongArray?) = apply { activeTrackIds = v }
        fun setCurrentTime(v: Long) = apply { currentTime = v }
        fun setAutoplay(v: Boolean?) = apply { autoplay = v }
        fun build() = MediaLoadRequestData(mediaInfo, activeTrackIds, currentTime, autoplay)
    }
}

class MediaSeekOptions private constructor(val position: Long) {
    class Builder {
        private var position = 0L
        fun setPosition(v: Long) = apply { position = v }
        fun build() = MediaSeekOptions(position)
    }
}

class MediaStatus(val playerState: Int, val idleReason: Int) {
    companion object {
        const val PLAYER_STATE_UNKNOWN = 0
        const val PLAYER_STATE_IDLE = 1
        const val PLAYER_STATE_PLAYING = 2
        const val PLAYER_STATE_PAUSED = 3
        const val PLAYER_STATE_BUFFERING = 4
        const val PLAYER_STATE_LOADING = 5
        const val IDLE_REASON_NONE = 0
        const val IDLE_REASON_FINISHED = 1
    }
}
