/*
 * Adapts the item's onFeedbackTabClick into an (Int) -> Unit for the switcher row.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.details

internal class KeyFeedbackTabFeedbackClick(
    private val item: KeyFeedbackTabItem,
) : Function1<Int, Unit> {
    override fun invoke(tabIndex: Int) {
        item.onFeedbackTabClick(tabIndex)
    }
}
