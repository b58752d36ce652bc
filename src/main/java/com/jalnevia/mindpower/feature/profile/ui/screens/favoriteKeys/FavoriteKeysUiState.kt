/*
 * Immutable snapshot of the favorite keys screen: favorite and saved lesson audios, user, and
 * loading flag.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.favoriteKeys

import com.jalnevia.mindpower.core.model.LessonAudio
import com.jalnevia.mindpower.core.model.User

/**
 * Defaults give an empty, non-loading state with no user.
 */
data class FavoriteKeysUiState(
    val favorites: List<LessonAudio> = emptyList(),
    val saved: List<LessonAudio> = emptyList(),
    val user: User? = null,
    val isLoading: Boolean = false
)
