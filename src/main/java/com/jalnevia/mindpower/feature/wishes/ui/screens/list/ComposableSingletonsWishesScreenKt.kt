package com.jalnevia.mindpower.feature.wishes.ui.screens.list

import androidx.compose.runtime.Composable
import com.jalnevia.mindpower.core.model.Wish

/**
 * Keeps the lambda as one shared value, so each use gets the same instance. Both sections receive
 * the same mock wish, so one item appears twice.
 */
internal object ComposableSingletonsWishesScreenKt {
    // Preview content: the wishes list with one mock wish in each section and no-op callbacks
    internal val `lambda-1`: @Composable () -> Unit = {
        val onWishClick: (wish: Wish) -> Unit = {}
        val onAddWishCLick: () -> Unit = {}
        val onToggleEditMode: () -> Unit = {}
        val onActivate: (id: Int) -> Unit = {}
        val onDeactivate: (id: Int) -> Unit = {}
        val activeWishes: List<Wish> = listOf(Wish.Companion.mock())
        val inactiveWishes: List<Wish> = listOf(Wish.Companion.mock())

        WishesContent(
            onWishClick = onWishClick,
            onAddWishClick = onAddWishCLick,
            onToggleEditMode = onToggleEditMode,
            onActivateWish = onActivate,
            onDeactivateWish = onDeactivate,
            activeWishes = activeWishes,
            inactiveWishes = inactiveWishes,
        )
    }
}
