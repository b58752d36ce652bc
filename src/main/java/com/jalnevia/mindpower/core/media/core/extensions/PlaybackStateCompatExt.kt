/*
 * Counts buffering as playing, so a track that is still loading reports true.
 */
package com.jalnevia.mindpower.core.media.core.extensions

import android.support.v4.media.session.PlaybackStateCompat

internal val PlaybackStateCompat.isPlaying
    get() = state == PlaybackStateCompat.STATE_BUFFERING ||
            state == PlaybackStateCompat.STATE_PLAYING
