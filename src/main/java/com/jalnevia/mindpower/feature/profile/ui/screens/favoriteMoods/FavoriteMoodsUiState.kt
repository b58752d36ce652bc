/*
 * Screen state with favorite and saved mood lists, each empty by default.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.favoriteMoods

import com.jalnevia.mindpower.core.model.Mood

data class FavoriteMoodsUiState(
    val favoriteMoods: List<Mood> = emptyList(),
    val savedMoods: List<Mood> = emptyList()
)
