/*
 * Converts the app's audio database entities into MediaMetadataCompat and reads typed values back
 * out, using the standard keys plus three custom ones. toMediaMetadataCompat, from and
 * toMediaMetadata build metadata; the getters here read id, title, background and media type from
 * it. The key strings and the 1L/0L encoding must match on both the write and the read side.
 */
package com.jalnevia.mindpower.core.media.core.extensions

import android.support.v4.media.MediaMetadataCompat
import android.util.Log
import com.jalnevia.mindpower.core.database.entities.AudioEntity
import com.jalnevia.mindpower.core.database.entities.LessonAudioEntity
import com.jalnevia.mindpower.core.database.entities.ThemeAudioEntity
import java.util.concurrent.TimeUnit

/**
 * Custom keys written by toMediaMetadataCompat and read back by background, getMPMediaType and
 * getMPMediaTypeId.
 */
internal const val METADATA_KEY_MP_MEDIA_TYPE = "android.media.metadata.meditation_or_mood"
internal const val METADATA_KEY_MP_MEDIA_ID = "android.media.metadata.md_id"
internal const val METADATA_KEY_BACKGROUND = "android.media.metadata.background_music"
internal const val NO_GET = "Property does not have a 'get'"

/**
 * String getters give null when the key was never set; duration and background read 0 instead,
 * since getLong defaults to 0.
 */
internal val MediaMetadataCompat.id
    get() = getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
internal val MediaMetadataCompat.title
    get() = getString(MediaMetadataCompat.METADATA_KEY_TITLE)
internal val MediaMetadataCompat.duration
    get() = getLong(MediaMetadataCompat.METADATA_KEY_DURATION)
internal val MediaMetadataCompat.displayDescription
    get() = getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION)
/**
 * True only for the stored value 1L; an absent key or any other number gives false.
 */
internal val MediaMetadataCompat.background
    get() = getLong(METADATA_KEY_BACKGROUND) == 1L

/**
 * Write-only: the ERROR-level deprecation makes reading a compile error, and the throw covers any
 * call that gets past it.
 */
internal var MediaMetadataCompat.Builder.id: String
    @Deprecated(NO_GET, level = DeprecationLevel.ERROR)
    get() = throw IllegalAccessException("Cannot get from MediaMetadataCompat.Builder")
    set(value) {
        putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, value)
    }

internal var MediaMetadataCompat.Builder.title: String?
    @Deprecated(NO_GET, level = DeprecationLevel.ERROR)
    get() = throw IllegalAccessException("Cannot get from MediaMetadataCompat.Builder")
    set(value) {
        putString(MediaMetadataCompat.METADATA_KEY_TITLE, value)
    }

internal var MediaMetadataCompat.Builder.background: Long
    @Deprecated(NO_GET, level = DeprecationLevel.ERROR)
    get() = throw IllegalAccessException("Cannot get from MediaMetadataCompat.Builder")
    set(value) {
        putLong(METADATA_KEY_BACKGROUND, value)
    }

/**
 * Treats the entity's duration as seconds, so 90 becomes 90000 ms; type, type id and background
 * stay unset, so getMPMediaType on the result throws.
 */
internal fun MediaMetadataCompat.Builder.from(audio: AudioEntity): MediaMetadataCompat.Builder {
    val durationMs = TimeUnit.SECONDS.toMillis(audio.duration)

    return putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, audio.id.toString())
        .putString(MediaMetadataCompat.METADATA_KEY_TITLE, audio.name)
        .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, durationMs)
        .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, audio.url)
}

/**
 * Maps the stored enum name back to its constant; a missing key or any other text throws
 * IllegalAccessException.
 */
internal fun MediaMetadataCompat.getMPMediaType(): MPMediaType {
    return when (getString(METADATA_KEY_MP_MEDIA_TYPE)) {
        MPMediaType.MOOD.name -> MPMediaType.MOOD
        MPMediaType.MEDITATION.name -> MPMediaType.MEDITATION
        MPMediaType.LESSON.name -> MPMediaType.LESSON
        else -> throw IllegalAccessException("MPMediaType. Incorrect data entry")
    }
}

/**
 * The return type is non-null, so an absent key fails Kotlin's null check on the platform value.
 */
internal fun MediaMetadataCompat.getMPMediaTypeId(): String {
    return getString(METADATA_KEY_MP_MEDIA_ID)
}

/**
 * Tags the metadata with the caller's media type, stored by enum name, and its id, so
 * getMPMediaType and getMPMediaTypeId can recover them.
 */
internal fun AudioEntity.toMediaMetadataCompat(
    mpMediaType: MPMediaType,
    mpMediaTypeId: String
): MediaMetadataCompat {
    // Stored as a long; background reads it back by comparing with 1L.
    val background = if (backgroundMusic) 1L else 0L

    // ✅ Принудительное определение URI
    val uri = when {
        !this.localFileName.isNullOrEmpty() -> this.localFileName
        !this.url.isNullOrEmpty() -> this.url
        else -> ""
    }
    Log.e("DEBUG", "AudioEntity uri = $uri")

    return MediaMetadataCompat.Builder().apply {
        putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, this@toMediaMetadataCompat.id.toString())
        putString(MediaMetadataCompat.METADATA_KEY_TITLE, name)
        putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration)
        putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, uri)
        putLong(METADATA_KEY_BACKGROUND, background)
        putString(METADATA_KEY_MP_MEDIA_TYPE, mpMediaType.name)
        putString(METADATA_KEY_MP_MEDIA_ID, mpMediaTypeId)
    }.build()
}


/**
 * Reshapes a lesson row so lessons can reuse the AudioEntity conversions: displayName becomes
 * name, title becomes description, fileUrl becomes url, sort is null.
 */
internal fun LessonAudioEntity.toAudioEntity(): AudioEntity {
    return AudioEntity(
        id = id,
        name = displayName,
        description = title,
        imageUrl = imageUrl,
        url = fileUrl,
        duration = duration,
        backgroundMusic = backgroundMusic,
        localFileName = localFileName,
        sort = null,
        favorite = favorite,
    )
}

/**
 * Sets only id, title and URI, so duration reads 0 and getMPMediaType throws for this metadata.
 */
internal fun ThemeAudioEntity.toMediaMetadata(): MediaMetadataCompat {
    return MediaMetadataCompat.Builder()
        .apply {
            putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, this@toMediaMetadata.id.toString())
            putString(MediaMetadataCompat.METADATA_KEY_TITLE, name)
            putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, url)
        }
        .build()
}
