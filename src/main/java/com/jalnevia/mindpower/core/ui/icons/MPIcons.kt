/*
 * Maps short names to drawable resource ids from this module's R class, so callers pass
 * MPIcons.play and the like to image or icon composables instead of R.drawable references.
 */
package com.jalnevia.mindpower.core.ui.icons

import com.jalnevia.mindpower.core.ui.R

object MPIcons {
    val logo get() = R.drawable.ic_logo
    val account get() = R.drawable.ic_account
    val delete get() = R.drawable.ic_delete
    val meditation get() = R.drawable.ic_meditation
    val mood get() = R.drawable.ic_mood
    val key get() = R.drawable.ic_key
    val book get() = R.drawable.ic_book
    val like get() = R.drawable.ic_like
    /**
     * Dislike reads the ic_not_like drawable, so the property and resource names differ.
     */
    val dislike get() = R.drawable.ic_not_like
    val play get() = R.drawable.ic_play
    val pause get() = R.drawable.ic_pause
    val tune get() = R.drawable.ic_tune
    /**
     * localNotSaved and localSaved use the cloud upload and cloud done drawables respectively.
     */
    val localNotSaved get() = R.drawable.ic_cloud_upload
    val localSaved get() = R.drawable.ic_cloud_done
    val back get() = R.drawable.ic_navigate_before
    val arrowDown get() = R.drawable.ic_arrow_down
    val more get() = R.drawable.ic_more_horiz
    val create get() = R.drawable.ic_create
    val close get() = R.drawable.ic_close
    val check get() = R.drawable.ic_check
    val add get() = R.drawable.ic_add
    val home get() = R.drawable.ic_home
    // The image shown where a picture failed to load, as the cards elsewhere use on error.
    val background get() = R.drawable.placeholder
}
