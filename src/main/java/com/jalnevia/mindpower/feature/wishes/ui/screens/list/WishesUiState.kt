/*
 * Holds the wish list screen's two lists, which both start empty.
 */
package com.jalnevia.mindpower.feature.wishes.ui.screens.list

import com.jalnevia.mindpower.core.model.Wish

data class WishesUiState(
	val activeWishes: List<Wish> = emptyList(),
	val inactiveWishes: List<Wish> = emptyList()
)
